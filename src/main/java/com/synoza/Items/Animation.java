/*
 * Plays a sprite sequence by swapping the inherited single sprite to the current frame. Update
 * adds elapsed milliseconds and moves ahead one frame per frameDuration, wrapping past the last
 * frame. On each wrap it runs the end callback and, if asked to, holds the last frame and stops.
 * Nothing advances until Play is called.
 */
package com.synoza.Items;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Animation extends StaticItem {
	
	protected int currentFrame = 0;
	protected double frameDuration = 50.0;
	/**
	 * Milliseconds carried toward the next frame; Stop clears it, but Pause keeps it so play
	 * resumes mid-frame.
	 */
	protected double forNextFrame = 0;
	protected Sprite[] frames;
	protected int mode = FORWARD_LOOP;
	
	protected int frameDiff = 0;
	protected boolean animate = false;
	protected boolean isPortrait  = true;
	protected ItemCallback endCallback = null;
	protected boolean stopAfterEnd = false;
	
	public static final int FORWARD_LOOP = 1;
	public static final int PING_PONG_LOOP = 2;
	
	public Animation(Sprite[] frames) {
		super(null);
		this.frames = frames;
		Reset();
	}
	
	/**
	 * Guarded so null or empty frames leave the sprite unchanged.
	 */
	protected void Reset() {
		currentFrame = 0;
		forNextFrame = 0;
		if (frames != null && frames.length > 0) {
			sprite = frames[currentFrame];
		}
	}
	
	public void SetEndCallback(boolean stopAfterEnd, ItemCallback callback) {
		this.stopAfterEnd = stopAfterEnd;
		this.endCallback = callback;
	}
	
	public void SetMode(int mode) {
		this.mode = mode;
	}
	
	public void SetRandomFrame() {
		currentFrame = (int)Math.floor(Math.random()*frames.length);
		GoToFrame(currentFrame);
	}
	
	/**
	 * Stopping after Reset shows frame 0 and waits for Play.
	 */
	public void SetAnimation(Sprite[] frames) {
		this.frames = frames;
		Reset();
		Stop();
	}
	
	/**
	 * frameDuration holds milliseconds per frame. For example, 20 fps gives 1000/20 = 50 ms.
	 */
	public void SetFPS(int fps) {
		frameDuration = 1000/(double)fps;
	}
	
	public void Play() {
		animate = true;
		frameDiff = 1;
	}
	
	public void Stop() {
		animate = false;
		forNextFrame = 0;
	}
	
	public void Pause() {
		animate = false;
	}
	
	/**
	 * Indexes at or beyond frames.length are ignored.
	 */
	public void GoToFrame(int frame) {
		if (frame < frames.length) {
			currentFrame = frame;
			sprite = frames[frame];
		}
	}
	
	public void Update(float dt) {
		if (animate) {
			forNextFrame += 1000*dt;
			// With 50 ms frames and dt 0.12, the 120 ms moves ahead two frames and carries 20 ms.
			while (forNextFrame >= frameDuration) {
				forNextFrame -= frameDuration;
				currentFrame++;
			}
			// Checked before the modulo wraps the index, so it is true on every wrap, looping or
			// not.
			boolean endReached = currentFrame >= frames.length;
			currentFrame %= frames.length;
			GoToFrame(currentFrame);
			if (endReached) {
				if (stopAfterEnd) {
					currentFrame = frames.length - 1;
					GoToFrame(currentFrame);
					Stop();
				}
				if (endCallback != null)	endCallback.Event(0);
			}
		}
	}

}
