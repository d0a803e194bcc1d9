/*
 * Builds an official account's bottom menu bar from a JSON string. loadMenus parses the "menu"
 * array of the first element into OfficialAccountMenu objects. It then inflates one equally
 * weighted item per menu into the container that initView located. Each item gets a
 * MenuItemClickListener that either opens a SubMenuPopup or passes the menu's type and content to
 * the listener stored here. The static getters let those listener classes read this view's context
 * and listener. initView must run before loadMenus, and all three constructors make sure it does.
 */
package com.yuntongxun.plugin.officialaccount.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.officialaccount.R;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountHelper2;

import java.util.ArrayList;
import java.util.List;

import app.core.OfficialAccountMenu;
import app.core.OfficialAccountSubMenu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficialAccountMenuView extends LinearLayout {

    /**
     * Kept in its own field so the static getContext accessor can hand it to the popups that
     * MenuItemClickListener builds.
     */
    private Context context;
    private LinearLayout menuContainer;
    private ImageView mOfficialButton;

    /**
     * Replaced on every loadMenus call. The item and sub-menu click handlers read it through
     * getOnMenuClickListener and cast it to OfficialAccountMainMsgListActivity.
     */
    private OnMenuClickListener onMenuClickListener;

    public OfficialAccountMenuView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public OfficialAccountMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public OfficialAccountMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * Static accessor for MenuItemClickListener, a separate class that cannot read the private
     * field.
     */
    public static Context getContext(OfficialAccountMenuView view) {
        return view.context;
    }

    public static OnMenuClickListener getOnMenuClickListener(OfficialAccountMenuView view) {
        return view.onMenuClickListener;
    }

    /**
     * Inflates the pop-menu layout with this view as the attached parent, so the findViewById
     * calls below search the inflated children. menuContainer later receives the generated items.
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_official_pop_menu, this, true);
        menuContainer = (LinearLayout) findViewById(R.id.layout_customMenu_real);
        mOfficialButton = (ImageView) findViewById(R.id.official_mode_btn);
        mOfficialButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Returns true only when at least one menu was parsed and rendered. On false, removeAllViews
     * is skipped, so the container keeps its earlier items. The listener is stored even when
     * nothing is rendered.
     */
    public final boolean loadMenus(String menusJson, OnMenuClickListener listener) {
        onMenuClickListener = listener;
        OfficialAccountHelper2.getInstance();
        List<OfficialAccountMenu> menuList = new ArrayList<>();
        // 解析菜单JSON，出错时保留已解析的菜单
        try {
            JSONArray array = new JSONArray(menusJson);
            // Only the first array element is read and any later elements are ignored. For
            // example, [{"menu":[a,b]},{"menu":[c]}] yields menus a and b only.
            if (array.length() > 0) {
                JSONArray menuArray = array.getJSONObject(0).getJSONArray("menu");
                int length = menuArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject menuObject = menuArray.getJSONObject(i);
                    OfficialAccountMenu menu = new OfficialAccountMenu();
                    // getLong, getString and getInt throw JSONException when a key is missing,
                    // which ends the loop. Menus added before that point stay in menuList and are
                    // still rendered.
                    menu.setId(menuObject.getLong("id"));
                    menu.setPnId(menuObject.getLong("pnId"));
                    menu.setMenuName(menuObject.getString("menuName"));
                    menu.setContentType(menuObject.getInt("menuType"));
                    menu.setContent(menuObject.getString("menuContent"));
                    // childPnMenu is optional. If it is absent or JSON null, the sub-menu list
                    // stays unset and the item renders without the arrow icon.
                    if (menuObject.has("childPnMenu") && !menuObject.isNull("childPnMenu")) {
                        menu.setSubMenuList(OfficialAccountHelper2.parseMenuList(menuObject.getJSONArray("childPnMenu")));
                    }
                    menuList.add(menu);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (menuList.size() > 0) {
            menuContainer.removeAllViews();
            int menuNum = menuList.size();
            for (int i = 0; i < menuNum; i++) {
                OfficialAccountMenu menu = menuList.get(i);
                List<OfficialAccountSubMenu> subMenuList = menu.getSubMenuList();
                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated without a parent, so its layout params come only from lp, which is
                // passed to addView below.
                View menuItem = inflater.inflate(R.layout.official_popmenu_item, null);
                TextView menuNameText = (TextView) menuItem.findViewById(R.id.popmenu_item_textview);
                ImageView menuIcon = (ImageView) menuItem.findViewById(R.id.menu_icon);
                menuNameText.setText(menu.getMenuName());
                // The icon marks items that open a sub-menu popup instead of dispatching directly.
                menuIcon.setVisibility(subMenuList != null && subMenuList.size() > 0 ? VISIBLE : GONE);
                menuItem.setOnClickListener(new MenuItemClickListener(this, subMenuList, menu));
                // MATCH_PARENT with weight 1 splits the container evenly. With three menus, each
                // item takes a third of the bar.
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
                // Inserting at index i keeps the items in JSON order.
                menuContainer.addView(menuItem, i, lp);
            }
            return true;
        }
        return false;
    }

    public interface OnMenuClickListener {
    }
}
