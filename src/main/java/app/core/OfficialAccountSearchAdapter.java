/*
 * RecyclerView adapter for official-account search results, with one footer row after the data.
 * The last position gets view type -1 and a loading holder whose layouts follow getMode(). Every
 * other position binds an account's photo, name, summary and followed badge. Each item row sends
 * its clicks to the inherited itemListener with the row's adapter position.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.officialaccount.dao.modle.OfficialAccount;
import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSearchActivity;

public final class OfficialAccountSearchAdapter
  extends BaseRecyclerAdapter<OfficialAccount, RecyclerView.ViewHolder>
{
  private Context context;
  
  public OfficialAccountSearchAdapter(OfficialAccountSearchActivity activity)
  {
    context = activity;
  }
  
  /**
   * Static accessor for itemListener, called from the inner holder's click handler.
   */
  public static ItemClickListener6 getItemListener(OfficialAccountSearchAdapter adapter)
  {
    return adapter.itemListener;
  }
  
  public int getItemCount()
  {
    // The extra 1 is the footer, so an empty list still has one row, the footer.
    return datas.size() + 1;
  }
  
  public int getItemViewType(int position)
  {
    // Only the last position is the footer: with 3 accounts, position 3 returns -1 and positions 0
    // to 2 return 1.
    if (position + 1 == getItemCount()) {
      return -1;
    }
    return 1;
  }
  
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    int i = getItemViewType(position);
    // 8 is View.GONE, the default visibility for the followed badge.
    int j = 8;
    if (i == -1)
    {
      LoadingViewHolder loadingHolder = (LoadingViewHolder)holder;
      int mode = getMode();
      // Mode 0 hides the footer, 1 shows the loading layout, 2 shows the empty layout; any other
      // mode leaves the views as they were.
      if (mode == 0)
      {
        loadingHolder.rootLayout.setVisibility(View.GONE);
        return;
      }
      if (mode == 1)
      {
        loadingHolder.rootLayout.setVisibility(View.VISIBLE);
        loadingHolder.loadingLayout.setVisibility(View.VISIBLE);
        loadingHolder.emptyLayout.setVisibility(View.GONE);
        return;
      }
      if (mode == 2)
      {
        loadingHolder.rootLayout.setVisibility(View.VISIBLE);
        loadingHolder.loadingLayout.setVisibility(View.GONE);
        loadingHolder.emptyLayout.setVisibility(View.VISIBLE);
        return;
      }
    }
    else
    {
      SearchItemHolder itemHolder = (SearchItemHolder)holder;
      OfficialAccount account = datas.get(position);
      // A null account leaves the holder's views unchanged.
      if (account != null)
      {
        GlideImageHelper.displayNormalPhoto(context, account.getPnPhotoUrl(), itemHolder.avatar, com.yuntongxun.plugin.officialaccount.R.drawable.official_account_icon);
        itemHolder.officialAccountTitle.setText(account.getPnName());
        itemHolder.summaryTv.setText(account.getSummary());
        int visibility = j;
        // A concerned value of 1 shows the badge (0 is View.VISIBLE); any other value keeps it
        // GONE.
        if (account.getConcerned() == 1) {
          visibility = 0;
        }
        itemHolder.isConcernedTv.setVisibility(visibility);
      }
    }
  }
  
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // -1 is the footer type from getItemViewType.
    if (viewType == -1) {
      return new LoadingViewHolder(LayoutInflater.from(context).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, parent, false));
    }
    return new SearchItemHolder(LayoutInflater.from(context).inflate(com.yuntongxun.plugin.officialaccount.R.layout.official_account_search_item, parent, false));
  }
  
  public final class SearchItemHolder
    extends RecyclerView.ViewHolder
  {
    public ImageView avatar;
    public CCPTextView officialAccountTitle;
    public CCPTextView summaryTv;
    public ImageView isAuthIv;
    public TextView isConcernedTv;
    
    public SearchItemHolder(View view)
    {
      super(view);
      avatar = ((ImageView)view.findViewById(com.yuntongxun.plugin.officialaccount.R.id.avatar));
      officialAccountTitle = ((CCPTextView)view.findViewById(com.yuntongxun.plugin.officialaccount.R.id.offcialAccountTitle));
      summaryTv = ((CCPTextView)view.findViewById(com.yuntongxun.plugin.officialaccount.R.id.summaryTv));
      isAuthIv = ((ImageView)view.findViewById(com.yuntongxun.plugin.officialaccount.R.id.isAuthTv));
      isConcernedTv = ((TextView)view.findViewById(com.yuntongxun.plugin.officialaccount.R.id.isConcernedTv));
      view.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View clickedView)
        {
          // A click with no listener set is ignored.
          if (OfficialAccountSearchAdapter.getItemListener(OfficialAccountSearchAdapter.this) != null) {
            itemListener.onItemClick(getAdapterPosition());
          }
        }
      });
    }
  }
}
