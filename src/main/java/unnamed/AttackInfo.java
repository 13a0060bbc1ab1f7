package unnamed;

/**
 * The values of EnemyInfo.attacks(); none are defined, as no class carries EnemyInfo.
 */
public enum AttackInfo {
}
