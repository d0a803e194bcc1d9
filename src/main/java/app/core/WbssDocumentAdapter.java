/*
 * Binds whiteboard documents to rows with a thumbnail and a label. The thumbnail is a PNG loaded
 * from a local path built from the room and document ids, and the label is the group-file text
 * followed by the document id.
 */
package app.core;

import android.net.Uri;
import android.widget.ImageView;

import com.yuntongxun.wbss.R;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

import java.io.File;
import java.util.List;

public final class WbssDocumentAdapter extends BaseQuickAdapter2 {

    public WbssDocumentAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder2 helper, Object o) {
        ECWBSSDocument item = (ECWBSSDocument) o;    
        ImageView imageView = (ImageView) helper.getView(R.id.image);
        // Concatenating with "" turns the room id into a string, whatever its type.
        String roomId = "" + WhiteboardSession.getInstance().getRoomId();
        // Room 12 and document 5 give dataPath/roomdata/12/5/12-5_1.png.
        String savePath = ECWbss.getDataPath() + "/roomdata/" + roomId + "/" + item.getDocumentId() + 
                "/" + roomId + "-" + item.getDocumentId() + "_1.png";
        imageView.setImageURI(Uri.fromFile(new File(savePath)));
        helper.setText(R.id.tv, getContext().getString(com.yuntongxun.plugin.common.R.string.ytx_group_file)
                + item.getDocumentId());
    }
}
