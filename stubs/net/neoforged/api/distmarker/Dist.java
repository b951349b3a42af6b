package net.neoforged.api.distmarker;

/** Stand-in of NeoForge: the side a class is loaded on. */
public enum Dist {
    CLIENT, DEDICATED_SERVER
}
