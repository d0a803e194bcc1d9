/*
 * A contact picker built on HFContactSelectUI for choices made from the web page. Before the
 * parent creates its screen, it reads the select type from the intent and forces the enterprise
 * contacts entry. Selection results go through the parent's handling.
 */
package com.yuntongxun.rongxin.lite.ui.work.pro;

import android.content.Context;
import android.os.Bundle;

import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;

import java.util.List;

import app.core.BackwardSupportUtil;
import app.core.SelectTypeFlags;

public class WebViewSelectContacts extends HFContactSelectUI {
    public static final String FLAG_SELECT_TYPE="flag_select_type";
    private static final String TAG = ".WebViewSelectContacts";
    /**
     * Read from FLAG_SELECT_TYPE in onCreate, and 0 when that extra is absent.
     */
    private int seletcType=0;


    @Override
    public boolean handle(Context context, List<String> selectedUserNameList) {
        // A null or empty selection returns true at once and never reaches the parent's handle.
        if (selectedUserNameList==null || selectedUserNameList.size()<=0){
            return true;
        }
        String[] users=new String[selectedUserNameList.size()];
        for (int i=0;i<selectedUserNameList.size();i++){
            if (BackwardSupportUtil.isEmpty(selectedUserNameList.get(i)) || selectedUserNameList.get(i).toUpperCase().startsWith("G")){
               continue;
            }
            users[i]=selectedUserNameList.get(i);
        }
        // The parent always receives the original list, exactly as it arrived.
        return super.handle(context,selectedUserNameList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //设置企业通讯录可选择
        seletcType=getIntent().getIntExtra(FLAG_SELECT_TYPE,0);
        // This is written into the intent before super.onCreate, so the extra is already present
        // while the parent's creation runs.
        getIntent().putExtra("list_attr", SelectTypeFlags.TYPE_SELECT_ENTERPRISE_ENTRANCE);
        super.onCreate(savedInstanceState);
    }
}
