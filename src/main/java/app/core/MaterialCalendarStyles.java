/*
 * Reads the calendar's day, year and range-fill styling from the current theme once, at
 * construction, into final fields. The materialCalendarStyle theme attribute is resolved to a
 * style resource, and that style's MaterialCalendar attributes are read into item styles and a
 * Paint.
 */
package app.core;

import android.content.Context;
import com.google.android.material.datepicker.CalendarItemStyle;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;

/**
 * 读取 MaterialCalendar 组件的各项样式
 */
public final class MaterialCalendarStyles {

    public final CalendarItemStyle dayStyle;
    public final CalendarItemStyle dayInvalidStyle;
    public final CalendarItemStyle daySelectedStyle;
    public final CalendarItemStyle dayTodayStyle;
    public final Paint rangePaint;
    public final CalendarItemStyle yearStyle;
    public final CalendarItemStyle yearSelectedStyle;
    public final CalendarItemStyle yearTodayStyle;

    public MaterialCalendarStyles(Context context) {
        // The data field of the resolved value serves as the style resource id for
        // obtainStyledAttributes.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ThemeAttributes.resolve(R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName(), context).data, R.styleable.MaterialCalendar);
        // A missing attribute yields resource id 0, which is still handed to
        // CalendarItemStyle.create.
        this.dayStyle = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0), context);
        this.dayInvalidStyle = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0), context);
        this.daySelectedStyle = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0), context);
        this.dayTodayStyle = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0), context);
        // The range colour is read while the array is still open, but it is applied to the Paint
        // only after the year styles are built.
        ColorStateList colorStateList = AttributeUtils.getColorStateList(context, obtainStyledAttributes, R.styleable.MaterialCalendar_rangeFillColor);
        this.yearStyle = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0), context);
        this.yearSelectedStyle = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0), context);
        this.yearTodayStyle = CalendarItemStyle.create(obtainStyledAttributes.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0), context);
        Paint paint = new Paint();
        this.rangePaint = paint;
        // Only the list's default colour is used, so state-specific range colours have no effect
        // on rangePaint.
        paint.setColor(colorStateList.getDefaultColor());
        // Recycling must come last, because the array may not be read after it is returned.
        obtainStyledAttributes.recycle();
    }
}
