package com.synoza;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.synoza.Items.Item;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.CrazyMonkeyResources;
import com.synoza.Slot.Line;
import com.synoza.Slot.SlotScene;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

/**
 * Test host: plain Proxy stand-ins for Gdx.* (no native library is loaded; the pixmap class is
 * replaced in stubs/testhost), the game's resources loaded once per JVM through the program's own
 * calls, and recording doubles of the project's services.
 */
public final class TestHost {
	/** Calls made on the services and sounds, in order: "StartMarket", "play spin", ... */
	public static final List<String> calls = new ArrayList<String>();
	/** Arguments of the last call of each service method, e.g. the yes/no callbacks. */
	public static final Map<String, Object[]> args = new HashMap<String, Object[]>();
	/** Messages the game logged through Gdx.app, e.g. a sprite missing from the atlas. */
	public static final List<String> logs = new ArrayList<String>();
	/** The in-memory preferences behind CrazyMonkey.preferences. */
	public static final Map<String, Long> prefs = new HashMap<String, Long>();
	private static int textureIds = 0;
	private static ResourceManager loaded;

	static {
		GdxNativesLoader.disableNativesLoading = true;
		Object gl = stub((p, m, a) -> {
			if (m.getName().equals("glGenTextures")) {
				IntBuffer ids = (IntBuffer)a[1];
				for (int i = 0; i < (Integer)a[0]; i++) ids.put(ids.position() + i, ++textureIds);
			}
			return null;
		}, GL11.class, GL20.class);
		Gdx.gl = Gdx.gl10 = Gdx.gl11 = (GL11)gl;
		Gdx.gl20 = (GL20)gl;
		Gdx.graphics = stub((p, m, a) -> m.getName().equals("getDeltaTime") ? 1 / 60f : null, Graphics.class);
		Gdx.app = stub((p, m, a) -> {
			switch (m.getName()) {
				case "getType": return Application.ApplicationType.Desktop;
				case "log": case "error": logs.add(a[0] + ": " + a[1]); return null;
				default: return null;
			}
		}, Application.class);
		// A core FileHandle of type Internal reads the classpath (the assets folder) when the file is not on disk.
		Gdx.files = stub((p, m, a) -> new FileHandle((String)a[0], m.getName().equals("classpath")
				? Files.FileType.Classpath : Files.FileType.Internal) {}, Files.class);
		Gdx.audio = stub((p, m, a) -> {
			FileHandle file = (FileHandle)a[0];
			file.read().close(); // fails as the real backend does when the sound file is missing
			String name = file.nameWithoutExtension();
			return stub((p2, m2, a2) -> {
				if (m2.getName().equals("play") || m2.getName().equals("stop")) calls.add(m2.getName() + " " + name);
				return null;
			}, Sound.class);
		}, Audio.class);
	}

	/** The game's resources, loaded once per JVM as CrazyMonkey.create and Load do, and set on CrazyMonkey. */
	public static synchronized ResourceManager resources() {
		if (loaded == null) {
			loaded = new CrazyMonkeyResources(CrazyMonkey.BASE_SCREEN.w, CrazyMonkey.BASE_SCREEN.h,
					CrazyMonkey.RES_SIZE.w, CrazyMonkey.RES_SIZE.h);
			loaded.Load();
			loaded.PostProcess();
		}
		CrazyMonkey.resources = loaded;
		return loaded;
	}

	private TestHost() {
	}

	/**
	 * A fresh game as CrazyMonkey.Start builds it, with the services set as the starters set them
	 * and the given saved preferences ("credits", 500, ...); the calls and sound records are
	 * cleared and sound is on.
	 */
	public static Game newGame(Object... savedPrefs) {
		calls.clear();
		args.clear();
		logs.clear();
		prefs.clear();
		for (int i = 0; i < savedPrefs.length; i += 2) prefs.put((String)savedPrefs[i], ((Number)savedPrefs[i + 1]).longValue());
		CrazyMonkey.preferences = stub((p, m, a) -> {
			if (m.getName().equals("SetLongParam")) prefs.put((String)a[0], (Long)a[1]);
			return prefs.getOrDefault(a[0], (Long)a[1]);
		}, IPreferences.class);
		CrazyMonkey.dialogs = recorder(IDialogs.class);
		CrazyMonkey.market = recorder(IMarket.class);
		CrazyMonkey.dailyBonus = recorder(IDailyBonus.class);
		resources().soundOn = true;
		Game game = new Game(loaded);
		CrazyMonkey.root = game;
		game.SetPortrait();
		return game;
	}

	/** Answers the last yes/no dialog: yes or no. */
	public static void answer(boolean yes) {
		((ItemCallback)args.get("ShowYesNoDialog")[yes ? 1 : 2]).Event(0);
	}

	/** A touch down and up on the item, as CrazyMonkey.touchDown/touchUp hand them to the game. */
	public static void tap(Game game, Item item) {
		game.ProcessDown(item.GetAbsoluteX() + 1, item.GetAbsoluteY() + 1);
		game.ProcessUp();
	}

	/** Runs the game for the given seconds of frames of 1/60 s. */
	public static void run(Game game, float seconds) {
		for (float t = 0; t < seconds; t += 1 / 60f) game.Update(1 / 60f);
	}

	private static <T> T recorder(Class<T> type) {
		return stub((p, m, a) -> {
			calls.add(m.getName());
			args.put(m.getName(), a);
			return null;
		}, type);
	}

	/** The value at a dotted path of fields ("bonusGame.bonusGame"), private ones too. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Object o, String path) {
		for (String name : path.split("\\.")) o = field(o, name, false, null);
		return (T)o;
	}

	/** The value of the PrizeItem at a dotted path of fields. */
	public static long prize(Object o, String path) {
		return TestHost.<PrizeItem>get(o, path).GetValue();
	}

	/** The atlas region a sprite shows: its name and index, e.g. "card17", "card-back". */
	public static String region(Sprite sprite) {
		TextureAtlas atlas = TestHost.<Map<String, TextureAtlas>>get(resources(), "packs").get(ResourceManager.PACK_ALL);
		for (AtlasRegion r : atlas.getRegions())
			if (r.getTexture() == sprite.getTexture() && r.getU() == sprite.getU() && r.getV() == sprite.getV())
				return r.name + (r.index >= 0 ? r.index : "");
		return null;
	}

	/** The slot's paylines drawn now. */
	public static int shownLines(SlotScene slot) {
		int shown = 0;
		for (Line line : TestHost.<Map<Integer, Line>>get(slot, "numbers.lines").values())
			if (line.visible && line.blinkVisible) shown++;
		return shown;
	}

	/** Sets a field, private ones too. */
	public static void set(Object o, String name, Object value) {
		field(o, name, true, value);
	}

	private static Object field(Object o, String name, boolean write, Object value) {
		for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
			try {
				java.lang.reflect.Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				if (!write) return f.get(o);
				f.set(o, value);
				return null;
			} catch (NoSuchFieldException e) {
				continue;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** A Proxy of the interfaces; it answers hashCode/equals/toString itself. */
	@SuppressWarnings("unchecked")
	static <T> T stub(java.lang.reflect.InvocationHandler h, Class<?>... types) {
		return (T)Proxy.newProxyInstance(TestHost.class.getClassLoader(), types, (p, m, a) -> {
			switch (m.getName()) {
				case "hashCode": return java.lang.System.identityHashCode(p);
				case "equals": return p == a[0];
				case "toString": return "stub " + types[0].getSimpleName();
			}
			Object r = h.invoke(p, m, a);
			if (r != null || !m.getReturnType().isPrimitive() || m.getReturnType() == void.class) return r;
			return m.getReturnType() == boolean.class ? (Object)false : m.getReturnType() == float.class ? (Object)0f
					: m.getReturnType() == long.class ? (Object)0L : m.getReturnType() == double.class ? (Object)0d : (Object)0;
		});
	}
}
