package app.cache5;

/** One row of the alias table aa: a name (p) and what it stands for (v). */
public final class AliasRecord {
    public final String name;
    public final String value;

    public AliasRecord(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
