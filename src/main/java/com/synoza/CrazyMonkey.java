/*
 * Runs a libGDX application that receives lifecycle callbacks and touch input and forwards them to
 * a single Game root once loading is done. Loading is spread over frames: render calls Load after
 * drawing, so the first frame only clears the screen, and the second loads and post-processes
 * resources and then calls Start. Start builds the background and the Game, then applies the
 * orientation last seen by resize. Until start is true, resize only records the orientation in
 * isPortrait and rebuilds the main camera. The platform services are kept in public static fields
 * that any class can read.
 */
package com.synoza;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.collision.Ray;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Size;
import com.synoza.Resources.CrazyMonkeyResources;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;

public class CrazyMonkey implements ApplicationListener, InputProcessor{
	/**
	 * Logical world size in landscape units, 360x240; portrait layouts swap w and h. The cameras,
	 * the background sprites and the touch coordinates all use these units.
	 */
	public static final Size BASE_SCREEN = new Size(360.0f, 240.0f);
	public static final Size RES_SIZE    = new Size(960.0f, 640.0f);
	/**
	 * Stays null until Start runs, so every use of it is guarded by the start flag.
	 */
	public static Game root = null;
	public static IPreferences preferences;
	public static ResourceManager resources;
	public static IDialogs dialogs;
	public static IDailyBonus dailyBonus;
	public static IMarket market;
	
	StretchBackground background;
	
	private OrthographicCamera backgroundCamera;
	private OrthographicCamera mainCamera;
	private SpriteBatch spriteBatch;
	private final Size currentScreen = new Size();
	/**
	 * Per-axis screen-to-base scale set in resize; for example, a 960x640 landscape screen gives
	 * 360/960 = 0.375 and 240/640 = 0.375.
	 */
	private Size ratio = new Size();
	private boolean start = false;	
	/**
	 * Defaults to portrait, so if Start runs before any resize, UpdateLayout lays the game out in
	 * portrait.
	 */
	private boolean isPortrait = true;
	/**
	 * Loading state: 0 before the first frame, 1 after one frame has been drawn, 2 once resources
	 * are loaded; Load advances it by one step per render call.
	 */
	private int load = 0;
	
	public CrazyMonkey(IPreferences pref, IDialogs dlgs, ResourceManager res, IDailyBonus dBonus, IMarket mkt) {
		preferences = pref;
		dialogs = dlgs;
		resources = res;
		dailyBonus = dBonus;
		market = mkt;
	}
	
  @Override
  public void create() {		
    spriteBatch = new SpriteBatch();
    Gdx.input.setInputProcessor(this);    
    // Replaces any ResourceManager given to the constructor, so the game always uses this
    // instance.
    resources = new CrazyMonkeyResources(BASE_SCREEN.w, BASE_SCREEN.h, RES_SIZE.w, RES_SIZE.h);
    // The progress dialog opened here stays up until Start hides it after loading.
    dialogs.ShowProgressDialog(false);
  }
  
  private void Load() {
  	if (load == 2)
			return;
  	
  	// The first call only advances the state, so one frame with a cleared screen is presented
  	// before the blocking load on the next frame.
  	if (load == 0) {
  		load = 1;
  	} else if (load == 1) {
  		load = 2;
  		// Load and PostProcess must finish before Start, which fetches sprites by name for the
  		// background and the scenes.
  		resources.Load();
  		resources.PostProcess();
  		Start();
  	}
  }
  
  public void Start() {
  	CreateStretchBackground();
  	root = new Game(resources);
  	start = true;
  	// Must come after start is set, otherwise SetPortrait or SetLandscape returns early,
  	// backgroundCamera stays null and Render would fail on it.
  	UpdateLayout();
  	dialogs.HideProgressDialog();
  }
  
  void CreateStretchBackground() {
  	background = new StretchBackground(resources.GetSprite("fon-port"), resources.GetSprite("fon-land"));
  }

  @Override
  public void dispose() {

  }

  @Override
  public void pause() {

  }

  @Override
  public void render() {    
  	float deltaTime = Gdx.graphics.getDeltaTime();
  	Update(deltaTime);
  	Render(deltaTime);
  	// Load runs last, so on the frame that finishes loading nothing has been drawn with the game
  	// yet; drawing begins on the next frame.
  	Load();
  }
  
  private void Update(float deltaTime) {
  	if (start)
  		root.Update(deltaTime);
  }
  
  private void Render(float deltaTime) {
		if (start) {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);                                            
			Gdx.gl.glDisable(GL10.GL_DEPTH_TEST);                                                
			Gdx.gl.glDisable(GL10.GL_SMOOTH);
			
			// The stretched background is skipped on the main menu. It uses its own camera that
			// covers exactly the base area, and the main camera then draws the scene on top.
			if (!root.IsMainMenu()) {
				backgroundCamera.update();
				backgroundCamera.apply(Gdx.gl10);
				spriteBatch.setProjectionMatrix(backgroundCamera.combined);   
				spriteBatch.begin();
				  background.Draw(spriteBatch);
				spriteBatch.end();
			}
			
		  mainCamera.update();		    
		  mainCamera.apply(Gdx.gl10);
		  spriteBatch.setProjectionMatrix(mainCamera.combined);   
		  spriteBatch.begin();
			  root.Draw(spriteBatch);
			spriteBatch.end();
			// Runs after the batch has ended, so primitives are drawn outside any begin/end pair.
			root.DrawPrimitives();
  	} else {
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
  	}
  }
  
  private float GetAspectRatio(int width, int height) {
  	// Divides the long side by the short side, so the result is at least 1; for example, 800x540
  	// gives about 1.48 and 960x640 gives 1.5.
  	return (width > height) ? (float)width/height : (float)height/width;
  }

	@Override
	public void resize(int width, int height) {
		currentScreen.w = width;
		currentScreen.h = height;
		// 1.5 is the base ratio 360/240. For example, 1280x720 (1.78) takes the normal path with a
		// widened camera, while 540x800 (1.48) takes the small path with the plain base-size
		// camera.
		if (GetAspectRatio(width, height) >= 1.5) {  
			SetAspectRatioNormal(width, height);
		} else {
			SetAspectRatioSmall(width, height);
		}
		// A square screen, where width equals height, takes the portrait branch.
		if (width > height) {
			ratio.w = BASE_SCREEN.w / width;
			ratio.h = BASE_SCREEN.h / height;
			SetLandscape();
		} else {
			ratio.w = BASE_SCREEN.h / width;
			ratio.h = BASE_SCREEN.w / height;
			SetPortrait();
		}
	}
	
	void UpdateLayout() {
		if (isPortrait) {
  		SetPortrait();
  	} else {
  		SetLandscape();
  	}
	}
	
	void SetPortrait() {
  	isPortrait = true;
  	// Before Start only the orientation is recorded; root and background do not exist yet.
  	if (!start)
  		return;
  	// A 240x360 view; the translate moves its center to (120, 180) so world (0, 0) sits at the
  	// bottom-left corner.
  	backgroundCamera = new OrthographicCamera(BASE_SCREEN.h, BASE_SCREEN.w);
  	backgroundCamera.translate(BASE_SCREEN.h/2.0f, BASE_SCREEN.w/2.0f, 0);
		root.SetPortrait();
		background.SetPortrait();
	}
	
	void SetLandscape() {
  	isPortrait = false;
  	if (!start)
  		return;
  	backgroundCamera = new OrthographicCamera(BASE_SCREEN.w, BASE_SCREEN.h);
  	backgroundCamera.translate(BASE_SCREEN.w/2.0f, BASE_SCREEN.h/2.0f, 0);
		root.SetLandscape();
		background.SetLandscape();
	}

	/**
	 * Maps exactly the base area onto the whole screen, with no extra margin in either direction.
	 */
	private void SetAspectRatioSmall(int width, int height) {
		if (width > height) {
			mainCamera = new OrthographicCamera(BASE_SCREEN.w, BASE_SCREEN.h);
			mainCamera.translate(BASE_SCREEN.w/2.0f, BASE_SCREEN.h/2.0f, 0);
		} else {
			mainCamera = new OrthographicCamera(BASE_SCREEN.h, BASE_SCREEN.w);  	
			mainCamera.translate(BASE_SCREEN.h/2.0f, BASE_SCREEN.w/2.0f, 0);
		}
	}
	
  private void SetAspectRatioNormal(int width, int height) {
  	float aspectRatio = (float)width / height;
  	if (width > height) {
  		// The height stays at 240 and the width grows with the screen. For 1280x720, the width is
  		// 240 * 1.78 ≈ 426.7, centered on x = 180, which leaves about 33 extra units on each side.
  		mainCamera = new OrthographicCamera(BASE_SCREEN.h * aspectRatio, BASE_SCREEN.h);
  		mainCamera.translate(BASE_SCREEN.w/2.0f, BASE_SCREEN.h/2.0f, 0);
  	} else {
  		// Here the aspect ratio is below 1 (720/1280 = 0.5625), so the height becomes 240 / 0.5625
  		// ≈ 426.7, centered on y = 180.
  		mainCamera = new OrthographicCamera(BASE_SCREEN.h, BASE_SCREEN.h / aspectRatio);  	
  		mainCamera.translate(BASE_SCREEN.h/2.0f, BASE_SCREEN.w/2.0f, 0);
  	}
  }

	@Override
	public void resume() {
		
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		if (start) {
	  	// The pick ray turns screen pixels into main-camera world units, so the touch point
	  	// matches what root draws; only the origin's x and y are passed on.
	  	Ray r = mainCamera.getPickRay(screenX, screenY);
  		root.ProcessDown(r.origin.x, r.origin.y);
		}
		// Returning false leaves the event unconsumed for any other processor.
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		if (start) {
	  	Ray r = mainCamera.getPickRay(screenX, screenY);
	  	root.ProcessMove(r.origin.x, r.origin.y);
		}
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// The release is forwarded without coordinates; scenes must rely on the last down or move
		// position.
		if (start)
			root.ProcessUp();
		return false;
	}
	
}
