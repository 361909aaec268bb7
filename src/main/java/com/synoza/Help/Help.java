/*
 * Shows a paged help panel: a background, a close button, two arrow buttons and a "n / total"
 * label, with one of seventeen page containers drawn over them. The constructor builds the
 * controls and wires their click callbacks to CloseHelp, PrevPage and NextPage. It then fills the
 * page list and sets the label. Every page change updates currentPage and then calls
 * UpdatePageInfo, so the label stays in step. Draw paints the panel's own items first, then the
 * current page, which is moved to the panel's x and y on every frame so the orientation layout
 * carries over.
 */
package com.synoza.Help;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.synoza.CrazyMonkey;
import com.synoza.Help.Pages.Page_01;
import com.synoza.Help.Pages.Page_02;
import com.synoza.Help.Pages.Page_03;
import com.synoza.Help.Pages.Page_04;
import com.synoza.Help.Pages.Page_05;
import com.synoza.Help.Pages.Page_06;
import com.synoza.Help.Pages.Page_07;
import com.synoza.Help.Pages.Page_08;
import com.synoza.Help.Pages.Page_09;
import com.synoza.Help.Pages.Page_10;
import com.synoza.Help.Pages.Page_11;
import com.synoza.Help.Pages.Page_12;
import com.synoza.Help.Pages.Page_13;
import com.synoza.Help.Pages.Page_14;
import com.synoza.Help.Pages.Page_15;
import com.synoza.Help.Pages.Page_16;
import com.synoza.Help.Pages.Page_17;
import com.synoza.Items.Align;
import com.synoza.Items.ClickableItem;
import com.synoza.Items.ItemCallback;
import com.synoza.Items.ItemsContainer;
import com.synoza.Items.ResourceManager;
import com.synoza.Items.StaticItem;
import com.synoza.Items.TextItem;

import java.util.ArrayList;

public class Help extends ItemsContainer
{
    /**
     * Filled once by PreparePages; its size is the page count used for wrap-around and for the
     * label total.
     */
    private ArrayList <ItemsContainer> pages = new ArrayList<>();
    /**
     * Zero-based index into pages; the arrows keep it in 0..size-1, but GoToPage stores any value
     * as given.
     */
    private int currentPage = 0;

    private StaticItem background;
    private TextItem pageInfo;

    private ClickableItem closeButton;
    private ClickableItem leftArrow;
    private ClickableItem rightArrow;

    public Help(ResourceManager resources)
    {
        background = new StaticItem(resources.GetSprite("help-background"));
        pageInfo = new TextItem(resources, "f");
        pageInfo.SetScale(0.5f);
        pageInfo.SetAlign(Align.CENTER);
        closeButton = new ClickableItem(resources.GetSprite("help-close-button"), new ItemCallback() {
            @Override
            public void Event(long param)
            {
                CloseHelp();
            }
        });
        leftArrow = new ClickableItem(resources.GetSprite("left-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long param)
            {
                PrevPage();
            }
        });
        rightArrow = new ClickableItem(resources.GetSprite("right-arrow-button"), new ItemCallback() {
            @Override
            public void Event(long param)
            {
                NextPage();
            }
        });

        AddItem(background);
        AddItem(closeButton);
        AddItem(leftArrow);
        AddItem(rightArrow);
        AddItem(pageInfo);

        pageInfo.x = 130.0f;
        pageInfo.y = 5.0f;

        // PreparePages must run before UpdatePageInfo, or the label would read "1 / 0".
        PreparePages(resources);
        UpdatePageInfo();
    }

    @Override
    public void Draw (SpriteBatch batch)
    {
        // Panel items are drawn before the page, so page content is painted after the background
        // and buttons.
        super.Draw(batch);
        DrawCurrentPage(batch);
    }

    private void DrawCurrentPage(SpriteBatch batch)
    {
        if (pages.size() > 0)
        {
            // Out-of-range indices, which GoToPage can set, draw no page while the label still
            // shows the stored number.
            if ((currentPage >= 0) && (currentPage < pages.size()))
            {
                ItemsContainer page = pages.get(currentPage);
                // Copying the panel position each frame keeps the page aligned after SetPortrait
                // or SetLandscape moves the panel.
                page.x = x;
                page.y = y;
                page.Draw(batch);
            }
        }
    }

    public void CloseHelp()
    {
        CrazyMonkey.root.ExitFromHelp();
    }

    private void PrevPage()
    {
        currentPage--;
        // Wraps backwards: from index 0 with 17 pages it goes to 16, and the label reads "17 /
        // 17".
        if (currentPage < 0)
        {
            currentPage = pages.size() - 1;
        }
        UpdatePageInfo();
    }

    /**
     * Takes a zero-based index with no bounds check; for example, 3 shows "4 / 17".
     */
    public void GoToPage(int page)
    {
        currentPage = page;
        UpdatePageInfo();
    }

    private void NextPage()
    {
        currentPage++;
        // Wraps forwards: from index 16 of 17 it returns to 0.
        if (currentPage >= pages.size())
        {
            currentPage = 0;
        }
        UpdatePageInfo();
    }

    private void UpdatePageInfo()
    {
        // Converts the zero-based index to one-based, so index 0 of 17 reads "1 / 17".
        pageInfo.SetValue((currentPage + 1) + " / " + pages.size());
    }

    private void PreparePages(ResourceManager resources)
    {
        // Insertion order is display order; the label total follows the list size, so adding a
        // page here needs no other change.
        pages.add(new Page_01(resources));
        pages.add(new Page_02(resources));
        pages.add(new Page_03(resources));
        pages.add(new Page_04(resources));
        pages.add(new Page_05(resources));
        pages.add(new Page_06(resources));
        pages.add(new Page_07(resources));
        pages.add(new Page_08(resources));
        pages.add(new Page_09(resources));
        pages.add(new Page_10(resources));
        pages.add(new Page_11(resources));
        pages.add(new Page_12(resources));
        pages.add(new Page_13(resources));
        pages.add(new Page_14(resources));
        pages.add(new Page_15(resources));
        pages.add(new Page_16(resources));
        pages.add(new Page_17(resources));
    }

    @Override
    public void SetPortrait()
    {
        x = 0.0f;
        y = 120.0f;

        // The close button is right-aligned 4 units inside the background's right edge and raised
        // 13 units above its top.
        closeButton.x = background.GetWidth() - closeButton.GetWidth() - 4.0f;
        closeButton.y = background.GetHeight() + 13.0f;

        leftArrow.x = 0.0f;
        rightArrow.x = background.GetWidth() - rightArrow.GetWidth();
        // In portrait both arrows sit 10 units below the panel origin, one at each side edge of
        // the background.
        rightArrow.y = leftArrow.y = -10.f;
    }

    @Override
    public void SetLandscape()
    {
        x = 60.0f;
        y = 60.0f;

        // In landscape the arrows sit outside the background, 10 units past each side, and the
        // close button sits just right of its top-right corner.
        leftArrow.x = -10.0f - rightArrow.GetWidth();
        rightArrow.x = background.GetWidth() + 10.0f;
        rightArrow.y = leftArrow.y = 5.0f;
        closeButton.x = background.GetWidth() + 11.0f;
        closeButton.y = background.GetHeight() - closeButton.GetHeight() - 3.0f;
    }
}
