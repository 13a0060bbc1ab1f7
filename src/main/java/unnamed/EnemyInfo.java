/*
 * Runtime-visible annotation for enemy types. It holds tag and name strings, nested attack and
 * drop descriptors, and a class reference that defaults to Void.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value=RetentionPolicy.RUNTIME)
@Target(value={ElementType.TYPE})
public @interface EnemyInfo {
    public String[] tags() default {};

    public String[] names() default {};

    public AttackInfo[] attacks() default {};

    public DropInfo[] drops() default {};

    public Class type() default Void.class;
}
