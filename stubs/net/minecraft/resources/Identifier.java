package net.minecraft.resources;

/** Stand-in of the game: a namespaced id. */
public record Identifier(String namespace, String path) {
    /**
     * Skips the game's check of allowed characters.
     */
    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
