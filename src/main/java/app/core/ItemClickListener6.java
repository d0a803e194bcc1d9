package app.core;

// 定义了item点击事件回调
public interface ItemClickListener6 {

    // 单击事件
    void onItemClick(int position);

    // 长按事件
    boolean onItemLongClick(int position);
}
