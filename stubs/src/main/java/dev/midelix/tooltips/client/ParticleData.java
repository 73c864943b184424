package dev.midelix.tooltips.client;

// Stand-in for Obscure Tooltips' ParticleData.
public class ParticleData {
}
