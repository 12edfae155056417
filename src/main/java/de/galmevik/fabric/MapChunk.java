/*
 * Packs a chunk's x and z into the single long that keys MapSession.decor.
 */
package de.galmevik.fabric;

/** Chunk keys: one long per chunk, x in the low 32 bits, z in the high 32 bits. */
final class MapChunk {

    static long key(int x, int z) {
        // The mask stops a negative x from sign-extending over z: key(-1, 2) is 0x2_FFFFFFFF, and
        // z needs no mask because the shift drops its upper bits.
        return (x & 0xFFFFFFFFL) | (long) z << 32;
    }

    private MapChunk() {
    }
}
