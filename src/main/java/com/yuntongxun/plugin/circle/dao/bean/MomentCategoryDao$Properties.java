/*
 * Declares column mappings for a category table: a long primary key at column 0, plus name and
 * image-URL text columns.
 */
package com.yuntongxun.plugin.circle.dao.bean;

import app.core.Property2;

public class MomentCategoryDao$Properties {
    public final static Property2 Id = new Property2( 0, long.class, "id", true, "_id" );
    public final static Property2 Name = new Property2( 1, String.class, "name", false, "NAME" );
    public final static Property2 ImgUrl = new Property2( 2, String.class, "imgUrl", false, "IMGURL" );

}
