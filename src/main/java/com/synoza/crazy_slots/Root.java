/*
 * A libGDX application and input listener that loads resources, starts an initial screen, then
 * updates and draws it each frame and feeds it touch input. Each resize records the window size
 * and the pixel ratio, sizes the fixed-shape camera for the window's aspect ratio and sets the
 * stretched camera for the orientation. Drawing and touches go through whichever camera SetCamera
 * chose last. Until Start sets the start flag, frames only clear to black, and input and resume
 * are ignored.
 */
package com.synoza.crazy_slots;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.collision.Ray;
import com.synoza.items.InitialScreen;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.Camera;
import com.synoza.items.types.ItemCallback;
import com.synoza.items.types.Size;

public class Root implements ApplicationListener, InputProcessor {

    /**
     * Last window size in pixels, written on each resize and returned by GetCurrentScreen.
     */
    private static final Size             CURRENT_SCREEN       = new Size();

    /**
     * Base-screen units per pixel on each axis, with the base width and height swapped in
     * portrait; for example, a base of 1280 by 720 in a 640 by 360 window gives 2 on both axes.
     */
    public  static     Size             ratio                = new Size();

    private OrthographicCamera          originCamera;
    private OrthographicCamera          stretchedCamera;
    /**
     * Null until SetCamera runs; Render and the touch handlers use it once start is true, so a
     * camera must be chosen by then.
     */
    private OrthographicCamera          currentCamera;

    private boolean                    start=false;
    /**
     * Remembers the last orientation so UpdateLayout can apply it again, because SetPortrait and
     * SetLandscape skip the camera and screen while start is false.
     */
    private boolean                    isPortrait=false;

    private SpriteBatch                 spriteBatch;
    private ShapeRenderer               shapeRenderer;

    private InitialScreen               initialScreen;

    private ItemCallback               initCallback;

    @Override
    public void dispose() {
        spriteBatch.dispose();
        shapeRenderer.dispose();
    }

    public Root(InitialScreen initialScreen, ResourceManager resourceManager, ItemCallback init_callback) {
        this.initialScreen     = initialScreen;
        this.initCallback      = init_callback;
        this.originCamera      = new OrthographicCamera();
        this.stretchedCamera   = new OrthographicCamera();
    }

    public void SetCamera(Camera type) {
        switch(type) {
            case ORIGIN: { currentCamera=originCamera; break;}
            case STRETCHED: { currentCamera=stretchedCamera; break;}
        }
    }

    @Override
    public void create() {

        // The shape renderer is created and handed over before Load, so anything loaded or started
        // can already use it.
        Cuc.SetShapeRenderer(shapeRenderer = new ShapeRenderer());

        spriteBatch = new SpriteBatch();

        Gdx.input.setInputProcessor(this);

        Load();
    }

    private void Load() {

        // Resources are loaded synchronously here, so Start and the splash removal run only after
        // loading returns.
        Cuc.Resources().Load();

        Start();

        Cuc.Preloader().RemoveSplashScreen();

    }

    /**
     * Shares the lock on this object with touchUp.
     */
    public synchronized void Start() {
        start=true;

        // Applies an orientation that resize may have recorded before start, which it could not
        // apply then.
        UpdateLayout();

        initCallback.Event(0L);

    }

    @Override
    public void render() {
        // Seconds since the previous frame, passed to both the update and the draw.
        float delta_time = Gdx.graphics.getDeltaTime();

        Update(delta_time);
        Render(delta_time);
    }

    public static Size GetCurrentScreen() {
        return CURRENT_SCREEN;
    }

    private void Update(float delta_time) {

        if (start) {
            initialScreen.Update(delta_time);
        }
    }

    private void Render(float delta_time){

        if (start) {
            Gdx.gl.glClearColor(0, 0.4f, 0.2f, 0);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            Gdx.gl.glEnable(GL20.GL_DITHER);

            spriteBatch.enableBlending();
            // This blend function is the premultiplied-alpha form, so textures drawn here are
            // expected to have colour already multiplied by alpha.
            spriteBatch.setBlendFunction(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);

            // Updated every frame so the combined matrix reflects viewport changes made by resize.
            currentCamera.update();
            spriteBatch.setProjectionMatrix(currentCamera.combined);
            spriteBatch.begin();

                initialScreen.Draw(spriteBatch);

            spriteBatch.end();

            // Primitives are drawn after the batch ends, so shape drawing never runs inside an
            // open sprite batch.
            initialScreen.DrawPrimitives();
        }
        else {
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT );
        }

    }

    @Override
    public void resize(int width, int height) {
        Gdx.app.log("DEBUG", "resize: "+width+", "+height);

        CURRENT_SCREEN.w = width;
        CURRENT_SCREEN.h = height;

        // For example, 1920 by 1080 gives 1.78 and takes the normal branch, while 1024 by 768
        // gives 1.33 and keeps the exact base viewport.
        if (GetAspectRatio(width, height)>=1.5) SetAspectRatioNormal(width, height);
        else SetAspectRatioSmall(width, height);

        if (width>height) {
            ratio.w = Params.BASE_SCREEN.w/width;
            ratio.h = Params.BASE_SCREEN.h/height;
            SetLandscape();
        }
        else {
            ratio.w = Params.BASE_SCREEN.h/width;
            ratio.h = Params.BASE_SCREEN.w/height;
            SetPortrait();
        }

    }

    void UpdateLayout() {
        if (isPortrait)   SetPortrait();
        else SetLandscape();
    }

    void SetPortrait() {
        isPortrait=true;
        if (start) {
            // Base width and height are swapped so the stretched camera always shows the whole
            // base area, scaled to fill the window whatever its aspect ratio.
            stretchedCamera.viewportWidth = Params.BASE_SCREEN.h;
            stretchedCamera.viewportHeight = Params.BASE_SCREEN.w;
            stretchedCamera.position.set(Params.BASE_SCREEN.h / 2, Params.BASE_SCREEN.w / 2, 0);

            initialScreen.SetPortrait();
        }

    }

    void SetLandscape() {
        isPortrait=false;

        if (start) {
            stretchedCamera.viewportWidth = Params.BASE_SCREEN.w;
            stretchedCamera.viewportHeight = Params.BASE_SCREEN.h;
            stretchedCamera.position.set(Params.BASE_SCREEN.w / 2, Params.BASE_SCREEN.h / 2, 0);

            initialScreen.SetLandscape();
        }
    }

    private void SetAspectRatioSmall(int width, int height) {
        if (width>height) {
            originCamera.viewportWidth = Params.BASE_SCREEN.w;
            originCamera.viewportHeight = Params.BASE_SCREEN.h;
            originCamera.position.set(Params.BASE_SCREEN.w / 2, Params.BASE_SCREEN.h / 2, 0);
        } else {
            originCamera.viewportWidth = Params.BASE_SCREEN.h;
            originCamera.viewportHeight = Params.BASE_SCREEN.w;
            originCamera.position.set(Params.BASE_SCREEN.h / 2, Params.BASE_SCREEN.w / 2, 0);
        }
    }

    private void SetAspectRatioNormal(int width, int height) {

        // In landscape, the viewport keeps the base height and widens to match the window; for
        // example, an aspect of 1.78 gives a width of 1.78 times the base height, centred on the
        // base centre.
        float aspect_rate=(float)width/(float)height;

        if (width>height) {
            originCamera.viewportWidth = Params.BASE_SCREEN.h*aspect_rate;
            originCamera.viewportHeight = Params.BASE_SCREEN.h;
            originCamera.position.set(Params.BASE_SCREEN.w / 2, Params.BASE_SCREEN.h / 2, 0);
        } else {
            originCamera.viewportWidth = Params.BASE_SCREEN.h;
            // In portrait, the aspect is below 1, so dividing by it lengthens the height; for
            // example, 1080 by 1920 gives 0.5625 and a height of about 1.78 times the base height.
            originCamera.viewportHeight = Params.BASE_SCREEN.h/aspect_rate;
            originCamera.position.set(Params.BASE_SCREEN.h / 2, Params.BASE_SCREEN.w / 2, 0);
        }
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char c) {
        // A typed space goes back, and the event is still reported as unhandled.
        if (c==' ') Cuc.GetScreens().Back();

        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

        if (start) {
            // getPickRay turns the pixel position, with y pointing down, into world coordinates
            // through the current camera, so the screen receives positions in camera units.
            Ray ray = currentCamera.getPickRay(x,y);

            initialScreen.ProcessDown(ray.origin.x, ray.origin.y);
        }

        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {

        if (start) {
            Ray ray = currentCamera.getPickRay(x,y);

            initialScreen.ProcessMove(ray.origin.x, ray.origin.y);
        }

        return false;
    }

    @Override
    public synchronized boolean touchUp(int x, int y, int pointer, int button) {

        if (start) {
            // No position is passed on release; only the press and drag events carry coordinates.
            initialScreen.ProcessUp();
        }

        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    @Override
    public void resume() {
        // Resume is passed on only after the screen has been started.
        if (start) initialScreen.Resume();
    }

    @Override
    public void pause() {
    }

    private float GetAspectRatio(int width, int height) {
        // Divides the long side by the short one, so the result is at least 1 for either
        // orientation, and exactly 1 for a square window.
        if (width>height) return (float)width / (float)height;
        else              return (float)height / (float)width;
    }

}
