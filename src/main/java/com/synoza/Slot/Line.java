package com.synoza.Slot;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ImmediateModeRenderer10;
import com.synoza.Items.Item;

/**
 * A payline, drawn as primitives in the world coordinates already set on GL10. From x it runs flat
 * for `ends`, slopes to a flat middle part `center` long and `offset` below y, and back, over
 * `width` in all. Shown while both visible and blinkVisible.
 */
public class Line extends Item {
	private static ImmediateModeRenderer10 renderer;

	public boolean blinkVisible = true;
	private boolean savedBlinkVisible = true;
	private float ends;
	private float center;
	private float offset;
	private float width;
	private Color color;

	public Line(float ends, float center, float offset, float width, Color color) {
		SetParameters(ends, center, offset, width);
		this.color = color;
	}

	public void SetParameters(float ends, float center, float offset, float width) {
		this.ends = ends;
		this.center = center;
		this.offset = offset;
		this.width = width;
	}

	public void Save() {
		savedBlinkVisible = blinkVisible;
	}

	public void Restore() {
		blinkVisible = savedBlinkVisible;
	}

	@Override
	public void Draw(SpriteBatch spriteBatch, float x, float y) {
	}

	@Override
	public void DrawPrimitives() {
		if (!visible || !blinkVisible) return;
		if (renderer == null) renderer = new ImmediateModeRenderer10();
		float x = GetAbsoluteX();
		float y = GetAbsoluteY();
		float middle = x + width / 2;
		float[] points = {x, y, x + ends, y, middle - center / 2, y - offset, middle + center / 2, y - offset,
				x + width - ends, y, x + width, y};
		Gdx.gl10.glLineWidth(2);
		renderer.begin(GL10.GL_LINE_STRIP);
		for (int i = 0; i < points.length; i += 2) {
			renderer.color(color.r, color.g, color.b, color.a);
			renderer.vertex(points[i], points[i + 1], 0);
		}
		renderer.end();
	}
}
