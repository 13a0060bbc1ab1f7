/*
 * Holds a fixed source JsonPath and name, set in the constructor, plus a target BoundField and an
 * extra JsonPath. The target and extra are set later through setters and stay null until then.
 */
package unnamed;

public class ItemSlot {
    private BoundField target;
    private JsonPath extra;

    private final JsonPath source;
    private final String name;

    public ItemSlot(JsonPath source, String name) {
        this.source = source;
        this.name = name;
    }


    public JsonPath getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public BoundField getTarget() {
        return target;
    }

    public void setTarget(BoundField target) {
        this.target = target;
    }

    public JsonPath getExtra() {
        return extra;
    }

    public void setExtra(JsonPath extra) {
        this.extra = extra;
    }
}
