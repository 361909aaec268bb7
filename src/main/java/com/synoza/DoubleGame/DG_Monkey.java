/*
 * Plays the monkey's animations for the risk round. The constructor loads a plain and a helmet
 * variant of the wait, win and loss frame sets, then starts waiting. Wait, Win and Loss each pick
 * their variant by the helmet flag, so SetHelmet only shows at the next of those calls.
 */
package com.synoza.DoubleGame;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.synoza.Items.Animation;
import com.synoza.Items.ResourceManager;
import com.synoza.Resources.Animations;

// Monkey with risk logic
public class DG_Monkey extends Animation{
    public DG_Monkey(ResourceManager resources) {
        super(null);

        wait = resources.GetAnimation(Animations.MONKEY_RISK_WAIT);
        waitHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_RISK_WAIT);
        win = resources.GetAnimation(Animations.MONKEY_RISK_WIN);
        winHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_RISK_WIN);
        loss = resources.GetAnimation(Animations.MONKEY_RISK_LOSS);
        lossHelmet = resources.GetAnimation(Animations.MONKEY_HELMET_RISK_LOSS);

        // withHelmet is still false at this point, so the plain wait frames play first.
        Wait();
    }

    public void SetHelmet(boolean withHelmet) {
        this.withHelmet = withHelmet;
    }

    /**
     * Only Wait sets a frame rate (5); Win and Loss do not set one.
     */
    public void Wait() {
        if (withHelmet) SetAnimation(waitHelmet);
        else SetAnimation(wait);

        SetFPS(5);
        SetEndCallback(false, null);
    }

    public void Win() {
        if (withHelmet) SetAnimation(winHelmet);
        else SetAnimation(win);

        SetEndCallback(true, null);
    }

    public void Loss() {
        if (withHelmet) SetAnimation(lossHelmet);
        else SetAnimation(loss);

        SetEndCallback(true, null);
    }

    /**
     * Every switch rewinds to frame 0 and calls Reset and Play, so each Wait, Win or Loss call
     * plays its sequence from the start.
     */
    @Override
    public void SetAnimation(Sprite[] frames) {
        this.frames = frames;
        currentFrame = 0;

        Reset();
        Play();
    }

    private boolean withHelmet = false;

    private Sprite[] wait;
    private Sprite[] waitHelmet;
    private Sprite[] win;
    private Sprite[] winHelmet;
    private Sprite[] loss;
    private Sprite[] lossHelmet;
}
