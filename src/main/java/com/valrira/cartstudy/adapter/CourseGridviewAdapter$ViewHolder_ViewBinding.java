/*
 * Attaches the four views of a course grid cell to CourseGridviewAdapter.ViewHolder through Butter
 * Knife's Unbinder contract. The constructor finds each id under the cell view and stores it in
 * the holder's field, and unbind releases those references.
 */
package com.valrira.cartstudy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.cartstudy.R;

public class CourseGridviewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CourseGridviewAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is absent or its view has another class. The quoted
     * field name is used in that error message, so the cell layout must hold all four ids with
     * these types.
     */
    public CourseGridviewAdapter$ViewHolder_ViewBinding(CourseGridviewAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
        target.tvCourseDesc = Utils.findRequiredViewAsType(source, R.id.tv_course_desc, "field 'tvCourseDesc'", TextView.class);
        target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
        target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseGridviewAdapter.ViewHolder target = this.target;
        if (target == null) {
            return;
        }
        // The stored target is cleared before the fields, so a second unbind returns early.
        this.target = null;

        target.ivCoursePic = null;
        target.tvCourseDesc = null;
        target.tvVideoNum = null;
        target.tvExerciseNum = null;
    }
}
