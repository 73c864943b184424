package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

// Stand-in for Minecraft's PoseStack: a stack of JOML matrices.
public class PoseStack {

    private final Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));

    /**
     * Gives the bare matrix; Minecraft's gives a Pose, also holding normals.
     */
    public Matrix4f last() {
        return poses.peek();
    }

    public void m_85836_() {
        poses.push(new Matrix4f(last()));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252781_(Quaternionf rotation) {
        last().rotate(rotation);
    }

    public void m_252880_(float x, float y, float z) {
        last().translate(x, y, z);
    }
}
