/*
 * Runs the card double-up round. SetInputWin puts the same value on both counters and resets the
 * round. The dealer card (slot 0) is dealt face up from Stack, and the arrows move a cursor over
 * player slots 1 to 4. Select turns the cards and compares ranks with the dealer: a win doubles
 * the prize, a tie keeps it and a loss zeroes it. After the cloud's callback, a win or tie starts
 * the next step, while a loss returns to the slot game with 0. The close button returns with the
 * current prize. Stack's shared deck state links the dealing order in SetFirstCard and ShowCards.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.CrazyMonkey;
import com.synoza.Game;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.Item;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.PrizeItem;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.Scene;
import com.synoza.Items.StaticItem;
import com.synoza.Items.Text;

public class DoubleGameScene extends Scene{
    public DoubleGameScene(ResourceManager resources, Game game) {
        super(resources);

        this.game = game;

        SetCardsResources();

        cloud = new Cloud(resources);

        font = resources.GetFont("arial-black");

        inputWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
        prizeWinInfo = new PrizeItem(resources, "digit", Align.CENTER);
        riskStepInfo = new Text(font, 0.3f);

        backgroundSprites[0] = resources.GetSprite("bonus-background-port");
        backgroundSprites[1] = resources.GetSprite("bonus-background-land");

        backSprites[0] = resources.GetSprite("back-button-port");
        backSprites[1] = resources.GetSprite("back-button-land");

        // The background and close-button sprites are set per orientation in SetPortrait and
        // SetLandscape.
        background = new StaticItem(null);
        crazyMonkeyLabel = new StaticItem(resources.GetSprite("crazy-monkey-label"));
        AddItem(crazyMonkeyLabel);

        cardsPanel = new StaticItem(resources.GetSprite("cards-panel"));

        leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long param) {
                PrevCard();
            }
        });
        rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long param) {
                NextCard();
            }
        });
        selectButton = new ClickableItem(resources.GetSprite("select-button"), new ItemCallback() {
            @Override
            public void Event(long param) {
                SelectCard();
            }
        });

        helpButton = new ClickableItem(resources.GetSprite("help-button"), new ItemCallback() {
            @Override
            public void Event(long l) {
                CrazyMonkey.root.GoToHelp(10);
            }
        });
        closeButton = new ClickableItem(null, new ItemCallback() {
            @Override
            public void Event(long l) {
                OnCloseButton();
            }
        });

        monkey = new DG_Monkey(resources);
        cursor = new StaticItem(resources.GetSprite("cursor"));

        dealerLabel = new StaticItem(resources.GetSprite("dealer-label"));
        pickLabel = new StaticItem(resources.GetSprite("pick-label"));

        AddItem(background);
        AddItem(helpButton);
        AddItem(closeButton);
        AddItem(cardsPanel);
        AddItem(leftArrow);
        AddItem(rightArrow);
        AddItem(selectButton);

        AddItem(dealerLabel);
        AddItem(pickLabel);
        AddItem(cursor);
        AddItem(inputWinInfo);
        AddItem(prizeWinInfo);
        AddItem(crazyMonkeyLabel);
        AddItem(monkey);
        AddItem(riskStepInfo);
        AddItem(cloud);

        // Cards must exist before SetInputWin, because Reset writes sprites into cards[]. They are
        // appended after the other items, so AlignCards meets them in index order.
        InitCards();

        // Starts with a zero prize and no helmet. The Reset inside deals a fresh dealer card,
        // which replaces the one InitCards dealt.
        SetInputWin(0, false);
        UpdateCursor();

        UpdateRiskStepInfo();

        pickLabel.visible = false;
    }

    /**
     * Returns to the slot game with the prize shown now, e.g. 400 after two wins from 100.
     */
    private void OnCloseButton() {
        cloud.Stop();
        game.GoToSlotGame(prizeWinInfo.GetValue());
    }

    private void UpdateRiskStepInfo() {
        riskStepInfo.SetText(Integer.toString(riskStep));
    }

    @Override
    public void Draw(SpriteBatch sb, float x, float y) {
        super.Draw(sb, x, y);
    }

    /**
     * Begins a new series: a new dealer card, the step back to 1, controls shown and player slots
     * face down. Unlike Start, cursorPos is left where it was.
     */
    public void Reset() {
        SetFirstCard();

        riskStep = 1;

        UpdateRiskStepInfo();

        leftArrow.visible = true;
        rightArrow.visible = true;
        selectButton.visible = true;

        cursor.visible = true;
        pickLabel.visible = false;

        SetBacksForAllCards();

        monkey.Wait();
    }

    /**
     * Begins the next step of the same series after a win or tie. It resets like Reset, but the
     * cursor goes back to slot 1 and riskStep grows, so after two wins the step reads 3.
     */
    private void Start() {
        monkey.Wait();

        SetFirstCard();

        leftArrow.visible = true;
        rightArrow.visible = true;
        selectButton.visible = true;

        cursor.visible = true;
        pickLabel.visible = false;

        cursorPos = 1;

        riskStep++;

        UpdateCursor();

        UpdateRiskStepInfo();

        SetBacksForAllCards();
    }

    /**
     * The left counter keeps the stake as given, while the right counter starts equal and tracks
     * the doubling. The helmet flag takes effect from the monkey.Wait call in Reset.
     */
    public void SetInputWin(long value, boolean withHelmet) {
        monkey.SetHelmet(withHelmet);
        inputWinInfo.SetValue(value);
        SetPrizeWin(value);

        Reset();
    }

    private void SetPrizeWin(long value) {
        prizeWinInfo.SetValue(value);
    }

    public long GetPrizeWin() {
        return prizeWinInfo.GetValue();
    }

    /**
     * Starts at 1 so the dealer card in slot 0 stays face up. The current orientation is reapplied
     * after each sprite change.
     */
    private void SetBacksForAllCards() {
        for (int i = 1; i < CARDS_NUM; i++) {
            cards[i].SetSprite(resources.GetSprite("card-back"));

            if (isPortrait) cards[i].SetPortrait();
            else cards[i].SetLandscape();
        }
    }

    /**
     * Only player slots 1..CARDS_NUM-1 move the cursor. The cursor is centred over the card, e.g.
     * a card at x 15 with width 60 and a cursor of width 20 give x = 15 + 20 = 35. It sits 26
     * lower in y, and the pick label sits 15 lower.
     */
    private void UpdateCursor() {
        if (cursorPos < CARDS_NUM && cursorPos > 0) {
            Item cardItem = cards[cursorPos];

            cursor.x = cardItem.x + (cardItem.GetWidth() - cursor.GetWidth()) / 2.0f;
            cursor.y = cardItem.y - 26;

            pickLabel.x = cardItem.x + (cardItem.GetWidth() - pickLabel.GetWidth()) / 2.0f;
            pickLabel.y = cardItem.y - 15;
        }
    }

    /**
     * Centres the dealer label over slot 0 and sets it 15 lower in y. It reads the card's
     * position, so it has to run after AlignCards.
     */
    private void UpdateDealerLabel() {
        Item cardItem = cards[0];

        dealerLabel.x = cardItem.x + (cardItem.GetWidth() - dealerLabel.GetWidth()) / 2.0f;
        dealerLabel.y = cardItem.y - 15;
    }

    /**
     * ShowCards has to run before the .card values are read, since it assigns the player slots'
     * cards.
     */
    private void SelectCard()
    {
        cursor.visible = false;
        ShowCards();

        leftArrow.visible = false;
        rightArrow.visible = false;
        selectButton.visible = false;

        pickLabel.visible = true;

        int dealerCard = cards[0].card;
        int pickCard = cards[cursorPos].card;
        // The result is negative when the pick's rank is higher, e.g. dealer 5 (rank 5) against
        // pick 46 (46 % 13 = 7) gives -1, which is a win. Suits never matter.
        int result = Stack.Compare(dealerCard, pickCard);

        if (result < 0) Win();
        else if (result > 0) Loss();
        else Tie();
    }

    /**
     * Plays the same sound and animation as a win but leaves the prize unchanged. The next step
     * still starts and riskStep still rises.
     */
    private void Tie() {
        resources.PlaySound("open-card-win");
        monkey.Win();

        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long param) {
                Start();
            }
        });
    }

    /**
     * Doubles the right counter, e.g. 150 becomes 300. Start runs only when the cloud's callback
     * fires.
     */
    private void Win() {
        resources.PlaySound("open-card-win");
        monkey.Win();

        prizeWinInfo.SetValue(prizeWinInfo.GetValue() * 2);
        cloud.ShowWin(new ItemCallback() {
            @Override
            public void Event(long param) {
                Start();
            }
        });
    }

    /**
     * The prize is zeroed before the cloud shows, and the callback passes 0 to the slot game
     * instead of reading the counter.
     */
    private void Loss() {
        monkey.Loss();
        resources.PlaySound("open-card");
        prizeWinInfo.SetValue(0);
        cloud.ShowLoss(new ItemCallback() {
            @Override
            public void Event(long param) {
                game.GoToSlotGame(0);
            }
        });
    }

    /**
     * The first draw goes to the cursor slot, wherever it is. SetFirstCard already took the deck's
     * first card, so this draw returns the card Stack.FindPickCard placed second. The chosen slot
     * therefore gets the arranged outcome, and the other three slots get the next cards in order.
     */
    private void ShowCards() {
        int pickCard = Stack.GetNextRandomCard();

        for (int i = 1; i < CARDS_NUM; i++) {
            int card = 0;

            if (i == cursorPos) card = pickCard;
            else card = Stack.GetNextRandomCard();

            cards[i].SetSprite(resources.GetSprite("card", card));
            cards[i].SetCard(card);
        }
    }

    /**
     * Wraps past slot 1 to the last slot, so dealer slot 0 is never reached: 1 becomes 0, which is
     * then set to CARDS_NUM-1 = 4.
     */
    private void PrevCard() {
        cursorPos--;
        if (cursorPos <= 0) cursorPos = CARDS_NUM - 1;
        UpdateCursor();

        resources.PlaySound("keypress");
    }

    /**
     * Wraps from the last slot back to 1: 4 becomes 5, which is reset to 1, skipping slot 0.
     */
    private void NextCard() {
        cursorPos++;
        if (cursorPos >= CARDS_NUM) cursorPos = 1;
        UpdateCursor();

        resources.PlaySound("keypress");
    }

    private void InitCards() {
        for(int i = 0; i < CARDS_NUM; i++) {
            cards[i] = new Card(resources.GetSprite("card-back"));
            items.add(cards[i]);
        }
        SetFirstCard();
    }

    /**
     * Reshuffles the shared deck and gives its first card to the dealer. This must stay the first
     * draw after RandomizeCards, so that the next draw in ShowCards gets the arranged player card.
     */
    private void SetFirstCard() {
        Stack.RandomizeCards();
        int card = Stack.GetNextRandomCard();
        cards[0].SetSprite(resources.GetSprite("card", card));
        cards[0].SetCard(card);

        if (isPortrait) cards[0].SetPortrait();
        else cards[0].SetLandscape();
    }

    private void OnCardClick(int index) {

    }

    private void SetCardsResources() {

    }

    /**
     * Places every Card in items left to right from (x, y) in list order, each one horizontalSpace
     * past the previous card's right edge. For example, x 15, width 50 and space 1 give 15, 66,
     * 117, 168 and 219.
     */
    private void AlignCards(float x, float y, float horizontalSpace) {
        float offsetX = x;
        float offsetY = y;

        for (Item item : items) {
            if (item instanceof Card) {
                item.x = offsetX;
                item.y = offsetY;

                offsetX += item.GetWidth() + horizontalSpace;
            }
        }
    }

    public void SetCloseButtonVisibility(boolean visibility) {
        closeButton.visible = visibility;
    }

    /**
     * Uses fixed portrait coordinates. The background sprite is set before the label and panel are
     * centred on its width, and the cards are aligned before the cursor and dealer label read
     * their positions.
     */
    @Override
    public void SetPortrait() {
        super.SetPortrait();

        background.SetSprite(backgroundSprites[0]);
        background.y = 5;

        closeButton.SetSprite(backSprites[0]);

        crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2.0f;
        crazyMonkeyLabel.y = 281;

        cardsPanel.x = (background.GetWidth() - cardsPanel.GetWidth()) / 2.0f;
        cardsPanel.y = 202;

        leftArrow.x = 19;
        leftArrow.y = 13;

        // The select button sits 11 to the right of the left arrow, and the right arrow 11 to the
        // right of select.
        selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
        selectButton.y = leftArrow.y;

        rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
        rightArrow.y = selectButton.y;

        helpButton.x = 2;
        helpButton.y = 313;

        closeButton.x = 165;
        closeButton.y = helpButton.y + 3;

        inputWinInfo.x = 60;
        inputWinInfo.y = 72;

        prizeWinInfo.x = 180;
        prizeWinInfo.y = inputWinInfo.y;

        riskStepInfo.x = 131;
        riskStepInfo.y = 278;

        cloud.x = 71;
        cloud.y = 160;

        monkey.x = 0;
        monkey.y = 120;

        AlignCards(15, 205, 1);

        UpdateCursor();
        UpdateDealerLabel();
    }

    /**
     * Follows the same steps as SetPortrait, with landscape sprites and coordinates.
     */
    @Override
    public void SetLandscape() {
        super.SetLandscape();

        background.SetSprite(backgroundSprites[1]);
        background.y = 0;

        closeButton.SetSprite(backSprites[1]);

        crazyMonkeyLabel.x = (background.GetWidth() - crazyMonkeyLabel.GetWidth()) / 2.0f;
        crazyMonkeyLabel.y = 221;

        cardsPanel.x = (background.GetWidth() - cardsPanel.GetWidth()) / 2.0f;
        cardsPanel.y = 142;

        leftArrow.x = 79;
        leftArrow.y = 7;

        selectButton.x = leftArrow.x + leftArrow.GetWidth() + 11;
        selectButton.y = leftArrow.y;

        rightArrow.x = selectButton.x + selectButton.GetWidth() + 11;
        rightArrow.y = selectButton.y;

        helpButton.x = 2;
        helpButton.y = 199;

        // Anchored 5 from the right edge of the base screen width, so it relies on the back sprite
        // set just above for its width.
        closeButton.x = CrazyMonkey.BASE_SCREEN.w - closeButton.GetWidth() - 5;
        closeButton.y = 65;

        inputWinInfo.x = 37;
        inputWinInfo.y = 10;

        prizeWinInfo.x = 322;
        prizeWinInfo.y = inputWinInfo.y;

        riskStepInfo.x = 191;
        riskStepInfo.y = 218;

        cloud.x = 120;
        cloud.y = 94;

        monkey.x = 60;
        monkey.y = 60;

        AlignCards(75, 145, 1);

        UpdateCursor();
        UpdateDealerLabel();
    }

    /**
     * Slot 0 holds the dealer card; slots 1 to 4 are the player's choices.
     */
    private final int CARDS_NUM = 5;

    /**
     * Index 0 is the portrait sprite and index 1 the landscape one; backSprites uses the same
     * layout.
     */
    Sprite[] backgroundSprites = new Sprite[2];
    Sprite[] backSprites = new Sprite[2];

    private StaticItem background;
    private StaticItem crazyMonkeyLabel;
    private StaticItem cardsPanel;

    ClickableItem closeButton;

    DG_Monkey monkey;

    private BitmapFont font;

    //Info to the left
    PrizeItem inputWinInfo;

    //Info to the right
    PrizeItem prizeWinInfo;

    private Text riskStepInfo;

    private ClickableItem leftArrow;
    private ClickableItem rightArrow;
    private ClickableItem selectButton;

    ClickableItem helpButton;

    private Card[] cards = new Card[CARDS_NUM];
    StaticItem cursor;
    /**
     * The player slot under the cursor, kept within 1..CARDS_NUM-1 by PrevCard and NextCard.
     */
    private int cursorPos = 1;
    /**
     * The step number shown on screen: 1 after Reset, plus one for each win or tie.
     */
    private int riskStep = 1;

    StaticItem dealerLabel;
    StaticItem pickLabel;

    Cloud cloud;

    private Game game;
}
