// Stand-in for Minecraft's ResourceKey: names a registry entry such as a dimension.
package net.minecraft.resources;

public class ResourceKey<T> {
    private final Identifier identifier;

    protected ResourceKey(Identifier identifier) { this.identifier = identifier; }

    public static <T> ResourceKey<T> create(Identifier identifier) { return new ResourceKey<>(identifier); }

    public Identifier identifier() { return identifier; }

    /**
     * Keys are equal by identifier alone; Minecraft's keys also carry their registry.
     */
    @Override
    public boolean equals(Object o) { return o instanceof ResourceKey<?> k && identifier.equals(k.identifier); }

    @Override
    public int hashCode() { return identifier.hashCode(); }

    @Override
    public String toString() { return identifier.toString(); }
}
