package dev.midelix.fragmentum.api.common.color;

// Stand-in for Fragmentum's ARGB: a packed colour; lerp goes per channel from this (t 0) to other (t 1).
public record ARGB(int argb) {

    public ARGB lerp(ARGB other, float t) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            final int from = argb >>> shift & 0xFF;
            final int to = other.argb >>> shift & 0xFF;
            result |= Math.round(from + (to - from) * t) << shift;
        }
        return new ARGB(result);
    }
}
