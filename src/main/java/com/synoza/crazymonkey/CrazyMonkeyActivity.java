/*
 * Android entry activity that connects the game to platform services: dialogs, preferences, in-app
 * billing, a server-checked daily bonus, market links, share rewards and the ad banner. The game
 * calls the IDialogs, IMarket and IDailyBonus wrappers built in onCreate. These wrappers only post
 * messages to Handlers made in CreateHandlers. Because those handlers are created in onCreate,
 * they run on the main thread and call AndroidDialogs, BillingHelper, AuthToken or HttpRequest
 * from there. Purchases, the daily bonus and share rewards add credits to the "credits"
 * preference, and each pushes the new total to both the main menu and the slot game. Handlers must
 * exist before any wrapper sends to them, so onCreate creates them before building the game.
 */
package com.synoza.crazymonkey;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.synoza.Auth.AuthToken;
import com.synoza.Auth.HttpRequest;
import com.synoza.Billing.BillingHelper;
import com.synoza.Billing.BillingService;
import com.synoza.CrazyMonkey;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.CrazyMonkeyResources;
import com.synoza.System.AndroidDialogs;
import com.synoza.System.AndroidPreferences;
import com.synoza.System.IDailyBonus;
import com.synoza.System.IDialogs;
import com.synoza.System.IMarket;
import com.synoza.System.IPreferences;
import com.synoza.share.Params;

public class CrazyMonkeyActivity extends AndroidApplication {
	private CrazyMonkey game;

	//
	// handlers
	private Handler startOkDialogHandler;
	private Handler startYesNoDialogHandler;
	private Handler startProgressDialogHandler;
	private Handler stopProgressDialogHandler;
	private Handler startBillingHandler;
	private Handler startHttpRequestHandler;
	private Handler startPurchaseListHandler;
	private Handler showExitDialogHandler;

	// billing
	private Handler transactionHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				String productID = BillingHelper.latestPurchase.productId;
				// A player with no saved credits starts from 100.
				long value = CrazyMonkey.preferences.GetLongParam("credits",
						100);
				if (BillingHelper.latestPurchase.isPurchased()) {

					// Maps the product id to its credit amount; for example, a saved 250 with
					// credits1500 becomes 1750. An id matching none of these adds nothing, but the
					// unchanged total is still saved and redisplayed.
					if (productID.equals("com.synoza.crazymonkey.credits500")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 500 credits.", null);
						value += 500;
					} else if (productID.equals("com.synoza.crazymonkey.credits1500")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 1500 credits.", null);
						value += 1500;
					} else if (productID.equals("com.synoza.crazymonkey.credits3000")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 3000 credits.", null);
						value += 3000;
					} else if (productID.equals("com.synoza.crazymonkey.credits5000")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 5000 credits.", null);
						value += 5000;
					} else if (productID.equals("com.synoza.crazymonkey.credits10000")) {
						dialogs.ShowOkDialog("You’ve successfully purchased 10000 credits.", null);
						value += 10000;
					}
					prefs.SetLongParam("credits", value);

					// Both screens show credits, so each one receives the new total.
					CrazyMonkey.root.mainMenu.SetCreditsValue(value);
					CrazyMonkey.root.slotGame.SetCreditsValue(value);
				} else { 
					dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase. Make sure your Internet connection has not failed.", null);
				}
			} catch (Exception e) {
				dialogs.ShowOkDialog("An unexpected error occurred while processing your purchase. Make sure your Internet connection has not failed.", null);
			}
		}
	} ;
	private Handler dailyBonusHandler;
	private Handler startFacebookHandler;
	private Handler startTwitterHandler;
	
	//
	// parameters for handlers
	private Activity context;
	private IDialogs dialogs;
	private IDialogs uiThreadDialogs;
	private IPreferences prefs;
	private HttpRequest httpRequest;
	private AuthToken authToken;
	private ResourceManager resources;
	
	//
	// url for access to third-party market application (Google Play)
	private final String URL_FOR_MARKET = "market://search?q=pub:publisher.example";
	private Handler twitterOkHandler;
	private Handler facebookOkHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Handlers use this reference to start activities and billing requests.
		context = this;
		// Share handlers are registered with Params before the game is created.
		SetShareHandlers();
		// Purchase completions reach transactionHandler through BillingHelper.
		BillingHelper.SetCompleteHandler(transactionHandler);
		startService(new Intent(this, BillingService.class));
		
		// keep screen always on
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		//
		// initialize main UI thread handlers
		uiThreadDialogs = new AndroidDialogs(this);
		// onCreate runs on the main thread, so every handler created here binds to the main
		// looper.
		CreateHandlers();

		//
		// initialize HttpRequest and Auth Token providers
		httpRequest = new HttpRequest();
		authToken = new AuthToken(context);

		//
		// input/output classes initialization
		prefs = new AndroidPreferences(getPreferences(MODE_PRIVATE));

		// system dialogs wrapper class; each request's message carries its own text and callbacks,
		// so a second request before the first is handled loses nothing
		dialogs = new IDialogs() {
			@Override
			public void ShowProgressDialog(boolean wait) {
				// The boolean travels in arg1 as 1 or 0, and startProgressDialogHandler turns it
				// back into a boolean.
				startProgressDialogHandler.obtainMessage(0, wait ? 1 : 0, 0).sendToTarget();
			}

			@Override
			public void ShowOkDialog(String message, ItemCallback callback) {
				// The text and callback are packed into obj by position, and startOkDialogHandler
				// unpacks them in the same order.
				startOkDialogHandler.obtainMessage(0, new Object[] {message, callback}).sendToTarget();
			}

			@Override
			public void ShowYesNoDialog(String message, ItemCallback yCallback,
					ItemCallback nCallback) {
				startYesNoDialogHandler.obtainMessage(0, new Object[] {message, yCallback, nCallback}).sendToTarget();
			}

			@Override
			public void HideProgressDialog() {
				stopProgressDialogHandler.sendEmptyMessage(0);
			}

			public void StartFacebook() {
				startFacebookHandler.sendEmptyMessage(0);
			}
			
			public void StartTwitter() {
				startTwitterHandler.sendEmptyMessage(0);
			}

			@Override
			public void ShowAdMobBanner() {
				// AdMobBanner posts to its own handler, so no handler is needed here.
				AdMobBanner.ShowBanner();
			}

			@Override
			public void HideAdMobBanner() {
				AdMobBanner.HideBanner();
			}
		};

		// android market operations wrapper class
		IMarket market = new IMarket() {

			@Override
			public void StartProductsList() {
				StartPurchaseList();
			}

			@Override
			public void StartMarket() {
				StartMarketActivity();
			}

			@Override
			public void StartBilling(String productId) {
				StartInAppBilling(productId);
			}
		};

		// Starts the bonus chain: dailyBonusHandler fetches an auth token, startHttpRequestHandler
		// asks the server, and the reply decides the dialog and the credits.
		IDailyBonus dailyBonus = new IDailyBonus() {
			@Override
			public void GetDailyBonus(ItemCallback callback) {
				dailyBonusHandler.sendEmptyMessage(0);
			}
		};

		// android-independent resources interface
		resources = new CrazyMonkeyResources(CrazyMonkey.BASE_SCREEN.w, CrazyMonkey.BASE_SCREEN.h, 
				CrazyMonkey.RES_SIZE.w, CrazyMonkey.RES_SIZE.h);

		game = new CrazyMonkey(prefs, dialogs, null/*resources*/, dailyBonus, market);
		// Initialize sets the content view to the game view plus banner, so it must run after the
		// game exists.
		AdMobBanner.Initialize(game,this);
	}

	private void StartMarketActivity() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL_FOR_MARKET));
		startActivity(intent);
	}

	private void StartPurchaseList() {
		startPurchaseListHandler.sendEmptyMessage(0);
	}

	/**
	 * The product id is put under key "pk", the same key startBillingHandler reads.
	 */
	private void StartInAppBilling(String productId) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putString("pk", productId);
		message.setData(bundle);
		startBillingHandler.sendMessage(message);
	}

	public void CreateHandlers() {
		startOkDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				// obj holds {message, callback}, in the order built by the ShowOkDialog wrapper.
				Object[] args = (Object[])message.obj;
				uiThreadDialogs.ShowOkDialog((String)args[0], (ItemCallback)args[1]);
			}
		};

		startYesNoDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				Object[] args = (Object[])message.obj;
				uiThreadDialogs.ShowYesNoDialog((String)args[0], (ItemCallback)args[1], (ItemCallback)args[2]);
			}
		};

		startProgressDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				// arg1 == 1 turns the wait flag back into a boolean.
				uiThreadDialogs.ShowProgressDialog(message.arg1 == 1);
			}
		};

		stopProgressDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.HideProgressDialog();
			}
		};

		startBillingHandler = new Handler() {
			public void handleMessage(Message message) {
				super.handleMessage(message);

				String productId = message.getData().getString("pk");
				// When billing is unsupported, an explanatory dialog is shown and no purchase is
				// requested.
				if (BillingHelper.IsBillingSupported()) {
					BillingHelper.RequestPurchase(context, productId);
				} else {
					dialogs.ShowOkDialog("Billing Service is not supported by your device. Make sure you have Market application installed or try to upgrade it.", null);
				}
			}
		};

		startHttpRequestHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				// Only dailyBonusHandler sends here, and only after GetAuthToken returned a
				// non-empty token.
				httpRequest.StartRequest(authToken.GetAuthTokenString(),
						new HttpRequest.HttpRequestCallback() {

							@Override
							public void Event(String result) {
								// Every server reply first closes the progress dialog that
								// dailyBonusHandler opened.
								dialogs.HideProgressDialog();

								// NOTAUTH, BONUS and FAIL are the recognised replies; anything
								// else shows a generic server error.
								if (result.equals("NOTAUTH")) {
									dialogs.ShowOkDialog("Server authorization error.", null);
								} else if (result.equals("BONUS")) {

									// The claim time is stored in whole seconds since the epoch.
									long time = System.currentTimeMillis() / 1000;
									CrazyMonkey.preferences.SetLongParam("bonus_time", time);

									// Adds 200 to the total shown in the main menu, not the stored
									// one; for example, 950 shown becomes 1150, which is then
									// saved and shown on both screens.
									long value = CrazyMonkey.root.mainMenu
											.GetCreditsValue() + 200;
									prefs.SetLongParam("credits", value);
									CrazyMonkey.root.mainMenu
											.SetCreditsValue(value);
									CrazyMonkey.root.slotGame
											.SetCreditsValue(value);
									
									dialogs.ShowOkDialog("Your bonus is 200 credits.",	null);
								} else if (result.equals("FAIL")) {
									dialogs.ShowOkDialog("A 24 hour-period should pass before you can get your next bonus.", null);
								} else {
									dialogs.ShowOkDialog("Unexpected error on the server.", null);
								}
							}

						});
			}
		};

		startPurchaseListHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				// Opens the PurchaseList activity to list the credit packs.
				Intent intent = new Intent(context, PurchaseList.class);
				context.startActivity(intent);
			}
		};

		showExitDialogHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				// Only the yes callback acts: it finishes the activity; no callback is given for
				// no.
				dialogs.ShowYesNoDialog("Are you sure you want to exit?", new ItemCallback(){
					@Override
					public void Event(long param) {
						finish();
					}
				}, null);
			}
		};

		// get bonus handler
		dailyBonusHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// true is passed as the wait flag while the token and the server reply are
				// awaited.
				dialogs.ShowProgressDialog(true);
				authToken.GetAuthToken(new AuthToken.GetAuthTokenCallback() {
					@Override
					public void Return(String token) {
						// A null or empty token counts as failure, so the progress dialog is
						// closed here because the HTTP step will not run.
						if(token==null||token.length()==0) {
							dialogs.HideProgressDialog();
							dialogs.ShowOkDialog("Impossible to get the authorization information. Make sure you have Google account and your Internet connection is ok.", 
									null);
						} else {
							// Posting to the handler, rather than calling the request directly,
							// starts it from the main thread whatever thread delivers the token.
							startHttpRequestHandler.sendEmptyMessage(0);
						}
					}
				});
			}
		};

		startFacebookHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.StartFacebook();
			}
		};
		startTwitterHandler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				super.handleMessage(message);
				uiThreadDialogs.StartTwitter();
			}
		};
	}
	/**
	 * One-time rewards for sharing: the first completed share adds 200 credits and sets
	 * twitter_share or facebook_share to 1. Later shares then add nothing.
	 */
	private void SetShareHandlers() {
		twitterOkHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {

				long value = CrazyMonkey.preferences.GetLongParam("twitter_share", 0);
				// For example, a player with no saved credits starts at 100 and has 300 after the
				// reward.
				if (value == 0) {
					long credits = CrazyMonkey.preferences.GetLongParam("credits", 100);
					dialogs.ShowOkDialog("Your bonus is 200 credits.", 
							null);
					credits += 200;
					prefs.SetLongParam("credits", credits);
					prefs.SetLongParam("twitter_share", 1);
					// The prize button is hidden once claimed, because the flag now blocks further
					// rewards.
					CrazyMonkey.root.mainMenu.HideTwitterPrizeButton();
					CrazyMonkey.root.mainMenu.SetCreditsValue(credits);
					CrazyMonkey.root.slotGame.SetCreditsValue(credits);
				}
			}
		};
		
		facebookOkHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				long value = CrazyMonkey.preferences.GetLongParam("facebook_share", 0);
				if (value == 0) {
					long credits = CrazyMonkey.preferences.GetLongParam("credits", 100);
					dialogs.ShowOkDialog("Your bonus is 200 credits.", 
							null);
					credits += 200;
					prefs.SetLongParam("credits", credits);
					prefs.SetLongParam("facebook_share", 1);
					CrazyMonkey.root.mainMenu.HideFacebookPrizeButton();
					CrazyMonkey.root.mainMenu.SetCreditsValue(credits);
					CrazyMonkey.root.slotGame.SetCreditsValue(credits);
				}
			}
		};
		// Gives both reward handlers to Params.
		Params.SetHandlers(twitterOkHandler, facebookOkHandler);
	}
	@Override
	public void onBackPressed() {
			// The back button asks for confirmation first; only yes finishes the activity.
			dialogs.ShowYesNoDialog("Are you sure you want to exit?", new ItemCallback(){
				@Override
				public void Event(long param) {
					finish();
				}
			}, null);
	}
	/**
	 * The ad view is released and the billing service stopped before the activity itself is torn
	 * down.
	 */
	public void onDestroy() {
		AdMobBanner.Destroy();
		BillingHelper.StopService();
		super.onDestroy();
	}
}
