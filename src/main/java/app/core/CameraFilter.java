/*
 * Keeps, in input order, the camera infos whose reported lens facing equals lensFacing, and
 * returns them in a new list.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.pv;

public final class CameraFilter implements InfoFilter {
    public int lensFacing;

    @Override
    public ArrayList filter(List cameraInfos) {
        ArrayList result = new ArrayList();
        Iterator iterator = cameraInfos.iterator();

        while(iterator.hasNext()) {
            pv cameraInfo = (pv)iterator.next();
            // Every element must be a PostListView; any other kind is rejected by checkArgument
            // before the comparison.
            CommonUtils.checkArgument("The camera info doesn't contain internal implementation.", cameraInfo instanceof PostListView);
            Integer lensFacing = ((PostListView)cameraInfo).getCount();
            // A null value never matches. The null test must come first, because comparing a null
            // Integer with an int would throw.
            boolean matches = lensFacing != null && lensFacing == this.lensFacing;
            if (matches) {
                result.add(cameraInfo);
            }
        }

        return result;
    }
}
