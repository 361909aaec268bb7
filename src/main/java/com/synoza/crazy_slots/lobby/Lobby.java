/*
 * Builds and runs the lobby scene of the slot app. Init creates the sprites, buttons, scrolling
 * game-icon list and the panels shared by every game, stacks them into a lobby container and
 * positions them. It then restores saved credits and experience, checks the daily bonus and the
 * sound preference, and schedules banners. Starting a game goes through StartGame or
 * StartGameById, which reuse the loaded asset pack when the id matches the last one, and otherwise
 * swap packs in the background before creating the game with GamesFactory. AddGame pushes the game
 * scene, and AfterBackFromGame runs when the player returns to the lobby.
 */
package com.synoza.crazy_slots.lobby;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.crazy_slots.Cuc;
import com.synoza.crazy_slots.games.Game;
import com.synoza.crazy_slots.games.GamesFactory;
import com.synoza.crazy_slots.lobby.panels.BonusPanel;
import com.synoza.crazy_slots.lobby.windows.NewLevelWindow;
import com.synoza.crazy_slots.lobby.windows.RateWindow;
import com.synoza.crazy_slots.lobby.windows.ShareWindow;
import com.synoza.crazy_slots.panels.BonusGamePanel;
import com.synoza.crazy_slots.panels.GeneralPanel;
import com.synoza.crazy_slots.panels.SlotPanel;
import com.synoza.items.CenteredText;
import com.synoza.items.ClickableItem;
import com.synoza.items.HorizontalProgress;
import com.synoza.items.ItemsContainer;
import com.synoza.items.PauseItem;
import com.synoza.items.Publisher;
import com.synoza.items.Scene;
import com.synoza.items.StaticItem;
import com.synoza.items.ToggleButton;
import com.synoza.items.TouchScroller;
import com.synoza.items.resources.ResourceManager;
import com.synoza.items.types.Camera;
import com.synoza.items.types.ItemCallback;
import com.synoza.resource.Apps;
import com.synoza.resource.strings.Strings;

import java.util.Timer;
import java.util.TimerTask;

public class Lobby extends Scene {

    private ResourceManager resources;
    /**
     * Id of the most recently started game. While empty, the first start always takes the
     * pack-loading path.
     */
    private String lastGameId = "";
    /**
     * Path of the currently loaded game pack, in the form "games/<id>". While empty, there is no
     * pack to dispose.
     */
    private String lastPackId = "";

    private GameIconsList gamesList;
    private ToggleButton buttonSound;
    private ClickableItem buttonLike;
    private BonusPanel bonusPanel;
    private ClickableItem buyButton;

    private ClickableItem rightArrow;
    private ClickableItem leftArrow;
    private TouchScroller background;

    private CenteredText creditsValue;
    private CenteredText levelValue;

    private RateWindow rateWindow;
    private ShareWindow shareWindow;

    private HorizontalProgress expProgress;
    private Game currentGame = null;
    /**
     * Credits recorded in AddGame and compared in AfterBackFromGame to detect a net win during the
     * game.
     */
    private long creditsBeforeGame = 0;

    /**
     * Panel instances are created once in Init and handed to every game that AddGame starts.
     */
    private SlotPanel slotPanel;
    private GeneralPanel generalPanel;
    private BonusGamePanel bonusGamePanel;
    private ItemsContainer lobby;
    private ItemsContainer game;

    /**
     * Registers this instance with Cuc so Cuc.GetLobby() returns it. Init must run before any
     * other method, since every item field stays null until then.
     */
    public Lobby(ResourceManager resources){
        this.resources = resources;
        Cuc.SetLobby(this);
    }

    public void Init(){

        Sprite lobbyBackSprite = this.resources.GetSprite("lobby","remake-lobby-background");
        Sprite prevArrowSprite = this.resources.GetSprite("lobby","remake-lobby-prev-arrow");
        Sprite nextArrowSprite = this.resources.GetSprite("lobby","remake-lobby-next-arrow");
        Sprite likeSprite = this.resources.GetLangSprite("button-like");
        Sprite soundSprite1 = this.resources.GetSprite("lobby","remake-button-sound",1);
        Sprite soundSprite2 = this.resources.GetSprite("lobby","remake-button-sound",2);

        this.background = new TouchScroller(lobbyBackSprite);
        // x is the horizontal drag. Once it exceeds 100 in either direction, the list steps once
        // and the scroller is reset. For example, x = 130 calls Left, x = -150 calls Right, and x
        // = 80 does nothing.
        this.background.SetCallbacks(null,new TouchScroller.DragCallback() {
            @Override
            public void Drag(float x, float y) {
                if (Math.abs(x) > 100){
                    if (x > 0){
                        Lobby.this.gamesList.Left();
                    } else {
                        Lobby.this.gamesList.Right();
                    }
                    Lobby.this.background.Reset();
                }
            }
        });

        Cuc.GetScreens().AddNonBlockedItem(this.background);

        this.leftArrow = new ClickableItem(prevArrowSprite, new ItemCallback() {
            @Override
            public void Event(long param) {
                Lobby.this.gamesList.Left();
            }
        });

        this.rightArrow = new ClickableItem(nextArrowSprite, new ItemCallback() {
            @Override
            public void Event(long param) {
                Lobby.this.gamesList.Right();
            }
        });

        // The list holds one icon per entry of Apps.appList. The tap parameter is the icon index,
        // cast to int for StartGame.
        this.gamesList = new GameIconsList(Apps.appList.length, new ItemCallback() {
            @Override
            public void Event(long param) {
                StartGame((int)param);
            }
        });

        this.buttonSound = new ToggleButton(soundSprite1,soundSprite2,new ItemCallback() {
            @Override
            public void Event(long param) {
                // A parameter of 0 means the toggle is now off. The choice is saved as 0 or 1
                // under "sound-on", which CheckSound reads at startup.
                if (param == 0){
                    Cuc.Resources().SoundOn(false);
                    Cuc.Prefs().PutLong("sound-on",0);
                } else {
                    Cuc.Resources().SoundOn(true);
                    Cuc.Prefs().PutLong("sound-on",1);
                }
            }
        });

        this.buttonLike = new ClickableItem(likeSprite,new ItemCallback() {
            @Override
            public void Event(long param) {
                // Reaches the share window through Cuc.GetLobby(), which is this instance once the
                // constructor has run.
                Cuc.GetLobby().GetShareWindow().Share_Tell();
            }
        });

        // POP
        this.bonusPanel = new BonusPanel();

        // PANELS
        this.generalPanel = new GeneralPanel();
        this.slotPanel = new SlotPanel();
        this.bonusGamePanel = new BonusGamePanel();

        this.lobby = new ItemsContainer();
        this.game = new ItemsContainer();
        this.rateWindow = new RateWindow();
        this.shareWindow = new ShareWindow();

        // EXP
        Sprite expSprite1 = Cuc.Resources().GetSprite("lobby","remake-lobby-exp-bar",1);
        Sprite expSprite2 = Cuc.Resources().GetSprite("lobby","remake-lobby-exp-bar",2);
        this.expProgress = new HorizontalProgress(Cuc.Resources(),expSprite1,expSprite2,2);

        this.creditsValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));
        this.levelValue = new CenteredText(Cuc.Resources().GetFont("f-normal"));

        // BUY BUTTON
        Sprite buyButtonSprite = Cuc.Resources().GetLangSprite("button-buy");
        this.buyButton = new ClickableItem(buyButtonSprite,new ItemCallback() {
            @Override
            public void Event(long param) {
                Cuc.Market().ShowProductsList();
            }
        });

        Sprite playSprite = Cuc.Resources().GetLangSprite("button-play");
        ClickableItem playButton = new ClickableItem(playSprite, new ItemCallback() {
            @Override
            public void Event(long param) {
                StartGameById("crazy_monkey");
            }
        });

        // In addition label
        Sprite addSprite = Cuc.Resources().GetLangSprite("in-addition-label");

        StaticItem inAdditionLabel = new StaticItem(addSprite);

        // ORDER

        this.AddItem(this.lobby);
        this.AddItem(this.game);

        this.lobby.AddItem(this.gamesList);
        this.lobby.AddItem(this.background);
        this.lobby.AddItem(playButton);
        this.lobby.AddItem(inAdditionLabel);
        this.lobby.AddItem(this.buyButton);
        this.lobby.AddItem(this.leftArrow);
        this.lobby.AddItem(this.rightArrow);
        this.lobby.AddItem(this.buttonSound);
        this.lobby.AddItem(this.buttonLike);
        this.lobby.AddItem(this.bonusPanel);
        this.lobby.AddItem(this.expProgress);
        this.lobby.AddItem(this.creditsValue);
        this.lobby.AddItem(this.levelValue);

        // POSITION
        this.leftArrow.x = 141;
        this.rightArrow.x = 320;
        this.rightArrow.y = this.leftArrow.y = 69;

        this.gamesList.x = 154;
        this.gamesList.y = 60;

        this.buttonSound.x = 7;
        this.buttonSound.y = 149;

        this.buttonLike.x = 5;
        this.buttonLike.y = 5;

        this.bonusPanel.x = 165;
        this.bonusPanel.y = 5;

        this.expProgress.x = 19;
        this.expProgress.y = 214;

        this.buyButton.x = 5;
        this.buyButton.y = 205;

        this.creditsValue.x = 240;
        this.creditsValue.y = 211;
        this.creditsValue.SetColor(Color.WHITE);
        this.creditsValue.SetScale(1.25f);

        this.levelValue.x = 135;
        this.levelValue.y = 209;
        this.levelValue.SetColor(Color.WHITE);
        this.levelValue.SetScale(1.6f);

        playButton.x = 138;
        playButton.y = 137;

        // Centres the label horizontally on x = 230. For example, a width of 100 gives x = 180.
        inAdditionLabel.x = 230 - inAdditionLabel.GetWidth()/2;
        inAdditionLabel.y = 116;

        // Subscribe runs before RestoreData, so the text and progress subscribers are in place
        // when the saved values are set.
        this.Subscribe();
        this.RestoreData();
        this.CheckBonusTime();
        this.CheckSound();
        this.AddBonusTimer();
    }

    private void AddBonusTimer(){
        // The pause item must be added to the scene for its delay to run. After the 3000 delay, it
        // shows the in-house banner and then the Chartboost one.
        PauseItem bannerDelay = new PauseItem();
        this.AddItem(bannerDelay);
        bannerDelay.Pause(3000,new ItemCallback() {
            @Override
            public void Event(long param) {
                Cuc.GetCucBanner().ShowBanner();
                Cuc.GetChartboostBanner().LoadAndShow();
            }
        });
    }

    private void RestoreData(){
        // Falls back to 100 credits and 0 experience when nothing has been saved. Purchases are
        // consumed only after the saved credits are set.
        Cuc.GetData().money.Set(Cuc.Prefs().GetLong("credits",100));
        Cuc.GetData().exp.Set(Cuc.Prefs().GetLong("exp-value",0));
        Cuc.Market().CheckAndConsumeProducts();
    }

    private void Subscribe(){

        // Every change to money rewrites the credits label. Every change to experience rewrites
        // the level label and refills the progress bar.
        Cuc.GetData().money.Subscribe(new Publisher.Notification() {
            @Override
            public void Notify() {
                Lobby.this.creditsValue.SetText(Cuc.GetData().money.Get()+"");
            }
        });

        Cuc.GetData().exp.Subscribe(new Publisher.Notification() {
            @Override
            public void Notify() {
                Lobby.this.levelValue.SetText(Cuc.GetData().exp.GetLevel()+"");
                Lobby.this.expProgress.SetValue(Cuc.GetData().exp.ExpProgress());
            }
        });

    }

    @Override
    public boolean Back() {
        // A yes answer exits the application. The no callback is empty, so the lobby stays open.
        // The method returns false whatever the answer.
        Cuc.Dialogs().ShowYesNoDialog(Strings.Get("exit-dialog"), new ItemCallback() {
            @Override
            public void Event(long param) {
                Gdx.app.exit();
            }
        },new ItemCallback(){
            @Override
            public void Event(long param) {

            }
        });
        return false;
    }

    /**
     * Hides the icon list and both arrows while a download runs. StopDownload makes them visible
     * again.
     */
    public void StartDownload(){
        this.gamesList.visible = false;
        this.leftArrow.visible = false;
        this.rightArrow.visible = false;
    }

    public void UpdateDownloadProgress(float percent){

    }

    public void StopDownload(){
        this.gamesList.visible = true;
        this.leftArrow.visible = true;
        this.rightArrow.visible = true;
    }

    private void AddGame(Game g){
        // The credit snapshot is taken before the scene is pushed. The panels are then attached,
        // reset to enabled buttons, no double-up button and zero win, before Start and the camera
        // switch.
        this.creditsBeforeGame = Cuc.GetData().money.Get();
        Cuc.GetScreens().AddScene(g);
        g.SetSlotPanel(this.slotPanel);
        g.SetBonusGamePanel(this.bonusGamePanel);
        g.SetGeneralPanel(this.generalPanel);
        this.slotPanel.EnableButtons(true);
        this.slotPanel.EnableDoubleButton(false);
        this.slotPanel.SetWin(0);
        g.Start();
        Cuc.ChangeCamera(Camera.ORIGIN);
    }

    private void StartGame(int index){
        // Indexes beyond the list and inactive apps are ignored without a message.
        if (index < Apps.appList.length){

            if (!Apps.appList[index].Active()) return;

            if (Apps.appList[index].Level() > Cuc.GetData().exp.GetLevel()){
                // The level message gets "{1}" replaced by a space and the required level. For
                // example, level 5 gives " 5".
                Cuc.Dialogs().ShowOkDialog(Strings.Get("not-enough-level-for-running").replace("{1}"," "+Apps.appList[index].Level()));
                return;
            }

            final String id = Apps.appList[index].Id();

            // The same id as last time means its pack is still loaded, so the game is created at
            // once.
            if (id.equals(this.lastGameId)){

                this.currentGame = GamesFactory.Create(id);
                this.AddGame(this.currentGame);

            } else {

                Cuc.LoadInBackground(new ItemCallback() {
                    @Override
                    public void Event(long param) {
                        // Inside the background task, the previous pack is disposed before the new
                        // one loads, so only one game pack is held at a time.
                        if (Lobby.this.lastPackId.length() > 0) {
                            Cuc.Resources().DisposePack(Lobby.this.lastPackId);
                        }
                        Lobby.this.lastPackId = "games/" + id;
                        Cuc.Resources().LoadPack(Lobby.this.lastPackId);

                        Lobby.this.currentGame = GamesFactory.Create(id);
                        Lobby.this.AddGame(Lobby.this.currentGame);
                    }
                });
                // lastGameId is set once the load is requested, not when the callback runs. A
                // later request for the same id therefore takes the direct path.
                this.lastGameId = id;

            }

        }
    }

    /**
     * Follows the same pack logic as StartGame but skips the active and level checks. The play
     * button uses it with "crazy_monkey".
     */
    private void StartGameById(final String gameId){
        if (gameId.equals(this.lastGameId)){

            this.currentGame = GamesFactory.Create(gameId);
            this.AddGame(this.currentGame);

        } else {

            Cuc.LoadInBackground(new ItemCallback() {
                @Override
                public void Event(long param) {
                    if (Lobby.this.lastPackId.length() > 0) {
                        Cuc.Resources().DisposePack(Lobby.this.lastPackId);
                    }
                    Lobby.this.lastPackId = "games/" + gameId;
                    Cuc.Resources().LoadPack(Lobby.this.lastPackId);

                    Lobby.this.currentGame = GamesFactory.Create(gameId);
                    Lobby.this.AddGame(Lobby.this.currentGame);
                }
            });
            this.lastGameId = gameId;

        }
    }

    public void StartBonusTimer(long seconds){
        this.bonusPanel.StartBonusTimer(seconds);
    }

    public void CheckBonusTime(){
        // "bonus-time" holds epoch seconds. left equals 86400 minus the time elapsed since then.
        // If it was stored 1000 s ago, left is 85400 and a countdown starts. With the default 0,
        // the elapsed time is huge, left is negative and the bonus panel shows.
        long now = System.currentTimeMillis()/1000;
        long time_seconds = Cuc.Prefs().GetLong("bonus-time",0);
        long left = 60*60*24 - (now - time_seconds);
        if (left > 0){
            this.StartBonusTimer(left);
        } else {
            bonusPanel.ShowPanel();
        }
    }

    public void AfterBackFromGame(){
        Cuc.GetLobby().CheckBonusTime();
        // The rate window opens only when credits grew during the game and "show-rate-window" is
        // above 0. It defaults to 1 when unset.
        if (Cuc.GetData().money.Get() > this.creditsBeforeGame && Cuc.Prefs().GetLong("show-rate-window",1) > 0){
            Cuc.GetScreens().ShowWindow(this.rateWindow);
        }
        // The banner loads 200 ms later on a java.util.Timer background thread, not on the
        // rendering thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                Cuc.GetChartboostBanner().LoadAndShow();
            }
        },200);
    }

    public ShareWindow GetShareWindow(){
        return this.shareWindow;
    }

    private void CheckSound(){
        // Acts only when sound was saved as off. The default of 1 leaves the toggle and sound as
        // Init created them.
        if (Cuc.Prefs().GetLong("sound-on",1) == 0){
            this.buttonSound.ToggleOff();
            Cuc.Resources().SoundOn(false);
        }
    }

    public GameIconsList GetIconsList(){
        return this.gamesList;
    }

    public void ExitCurrentGame(){
        // Leaves the game through the screens manager's back handling, which returns to the lobby.
        Cuc.GetScreens().Back();
    }

    public final void ProcessNewLevel(int oldLevel) {
        NewLevelWindow window = new NewLevelWindow();
        int newLevel = Cuc.GetData().exp.GetLevel();
        // Does nothing unless the level actually rose. The window shows the icon of the first game
        // whose unlock level equals the new level. If no game matches, the icon stays null.
        if (newLevel > oldLevel){
            window.SetIcon(null);
            for (int i=0;i<Apps.appList.length;i++){

                if (newLevel == Apps.appList[i].Level()){
                    Sprite icon = this.gamesList.GetIcon(i).GetIconSprite();
                    // Moves the icon sprite's origin to its corner before handing it to the
                    // window.
                    icon.setOrigin(0,0);
                    window.SetIcon(icon);
                    break;
                }

            }
            // The reward is 100 credits per level reached. For example, reaching level 4 adds 400,
            // which the money subscriber then shows.
            int bonus = newLevel*100;
            Cuc.GetData().money.Add(bonus);
            window.SetParams(newLevel,bonus);
            Cuc.GetScreens().ShowWindow(window);
        }

    }
}
