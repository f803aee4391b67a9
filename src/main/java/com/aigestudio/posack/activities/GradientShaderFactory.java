/*
 * Supplies the splash background shader: a radial gradient from main_light at the given center to
 * main at the radius, with CLAMP painting main everywhere beyond it.
 */
package com.aigestudio.posack.activities;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import com.aigestudio.posack.R;

class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    final float centerX;
    final float centerY;
    final float radius;
    final SplashActivity activity;

    GradientShaderFactory(SplashActivity activity, float x, float y, float radius) {
        this.activity = activity;
        centerX = x;
        centerY = y;
        this.radius = radius;
    }

    /**
     * The width and height passed on resize are ignored, so the gradient keeps the center and
     * radius fixed at construction.
     */
    public Shader resize(int width, int height) {
        return new RadialGradient(centerX, centerY, radius,
                activity.getColorCompat(R.color.main_light),
                activity.getColorCompat(R.color.main),
                Shader.TileMode.CLAMP);
    }
}
