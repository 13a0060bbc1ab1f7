package unnamed;

/**
 * The values of EnemyInfo.drops(); none are defined, as no class carries EnemyInfo.
 */
public enum DropInfo {
}
