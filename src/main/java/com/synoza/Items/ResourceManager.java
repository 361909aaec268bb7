/*
 * Loads assets and finds them by name: texture atlas packs, bitmap fonts and sounds, each in its
 * own table. Loading has two phases. LoadPack only reads atlas descriptions, and PostProcess must
 * run afterwards to build the atlases; before that, sprite lookups return null. Each sprite handed
 * out is a new one, scaled by the width and height ratios given at construction.
 */
package com.synoza.Items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.synoza.Resources.AnimationRes;

import java.util.Enumeration;
import java.util.Hashtable;

public class ResourceManager {
	
	private Hashtable <String, TextureAtlas.TextureAtlasData> data;
	private Hashtable <String, TextureAtlas> packs;
	private Hashtable <String, BitmapFont> fonts;
	private Hashtable <String, Sound> sounds;
	private float ratioW;
	private float ratioH;
	/**
	 * Checked only by PlaySound; StopSound works either way.
	 */
	public boolean soundOn = true;
	
	/**
	 * Pack used by the overloads that take no pack name.
	 */
	public static final String PACK_ALL = "all-960";
	
	public ResourceManager(float ratioW, float ratioH) {
		data = new Hashtable <String, TextureAtlas.TextureAtlasData>();
		packs = new Hashtable <String, TextureAtlas>();
		fonts = new Hashtable <String, BitmapFont>();
		sounds = new Hashtable <String, Sound>();
		this.ratioW = ratioW;
		this.ratioH = ratioH;
	}
	
	/**
	 * Reads graphics/<name>/pack and takes images from that folder; false leaves the images
	 * unflipped.
	 */
	protected void LoadPack(String packName) {
		TextureAtlas.TextureAtlasData newData = new TextureAtlas.TextureAtlasData(
				Gdx.files.internal("graphics/"+packName+"/pack"),
				Gdx.files.internal("graphics/"+packName+"/"),
				false);
		data.put(packName, newData);
	}
	
	/**
	 * Builds a TextureAtlas for each stored pack; calling it again replaces them with new ones.
	 */
	public void PostProcess() {
		Enumeration<String> e = data.keys();
		while (e.hasMoreElements()) {
			String el = e.nextElement();
			packs.put(el, new TextureAtlas(data.get(el)));
		}
	}
	
	protected void LoadFont(String fontName) {
		BitmapFont font = new BitmapFont(Gdx.files.internal("graphics/fonts/"+fontName+".fnt"), false);
		// Each font is stored at half scale.
		font.setScale(0.5f);
		fonts.put(fontName, font);
	}
	
	protected void LoadSound(String soundName) {
		sounds.put(soundName, Gdx.audio.newSound(Gdx.files.internal("audio/"+soundName+".mp3")));
	}

	protected void LoadSounds(String[] soundNames) {
		for (String soundName: soundNames) {
			LoadSound(soundName);
		}
	}
	

	public void PlaySound(String soundName) {
		Sound sound = sounds.get(soundName);
		if (sound != null && soundOn) sound.play();
	}
	
	public void StopSound(String soundName) {
		Sound sound = sounds.get(soundName);
		if (sound != null) sound.stop();
	}

	
	/**
	 * Scales in place: a 100 by 40 sprite with ratioW 0.5 and ratioH 1 becomes 50 by 40.
	 */
	private Sprite Resize(Sprite sprite) {
		sprite.setSize(sprite.getWidth()*ratioW, sprite.getHeight()*ratioH);
		return sprite;
	}
	
	public Sprite GetSprite(String spriteName) {
		return GetSprite(PACK_ALL, spriteName);
	}
	
 	public Sprite GetSprite(String spriteName, int index) {
		return GetSprite(PACK_ALL, spriteName, index);
	}
	
	public BitmapFont GetFont(String fontName) {
		return fonts.get(fontName);
	}
	
	/**
	 * A missing pack gives null directly. For a missing region createSprite returns null and
	 * Resize throws on it; the exception is logged and null is returned.
	 */
	public Sprite GetSprite(String packName, String spriteName) {
		Sprite sprite;
		try {
			TextureAtlas atlas = packs.get(packName);
			sprite = atlas == null ? null : Resize(atlas.createSprite(spriteName));
		} catch (Exception ex) {
			Gdx.app.log("CM_DEBUG", "Can't create sprite " + packName + ":" + spriteName + " - " + ex.getMessage());
			sprite = null;
		}
		return sprite;
	}
	
	public Sprite GetSprite(String packName, String spriteName, int index) {
		Sprite sprite;
		try {
			TextureAtlas atlas = packs.get(packName);
			sprite = atlas == null ? null : Resize(atlas.createSprite(spriteName, index));	
		} catch (Exception ex) {
			Gdx.app.log("CM_DEBUG", "Can't create sprite " + packName + ":" + spriteName +":" + index + " - " + ex.getMessage());
			sprite = null;
		}
		return sprite;
	}
	
	public void Load() {
		
	}
	
	public Sprite[] GetAnimation(AnimationRes animation) {
		return GetAnimation(PACK_ALL, animation);
	}

	/**
	 * Each entry of frames is a region index, with 0 meaning the region without an index. For
	 * example {0, 1, 2} gives the plain region, then indexes 1 and 2. Failed lookups leave null
	 * entries.
	 */
	public Sprite[] GetAnimation(String packName, AnimationRes animation) {
				
		Sprite[] frames = new Sprite[animation.frames.length];
		for (int i = 0; i < animation.frames.length; i++) {
			if (animation.frames[i] == 0) 
				frames[i] = GetSprite(packName, animation.spriteName);
			else 
				frames[i] = GetSprite(packName, animation.spriteName, animation.frames[i]);
		}

		return frames;
	}
	
}
