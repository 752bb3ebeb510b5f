/*
 * Supplies the cells of a grid listing a package's courses. Each cell shows one
 * PackageDetailBean.CoursesBean's image, title, video count and exercise count. Cells are reused
 * through a ViewHolder kept in the view's tag, so getView must set every field again on each call.
 */
package com.valrira.cartstudy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.cartstudy.R;
import com.valrira.cartstudy.bean.PackageDetailBean;
import com.valrira.cartstudy.utils.ImageLoader;

import java.util.List;

public class CourseGridviewAdapter extends BaseAdapter{
    private List<PackageDetailBean.CoursesBean> courses;
    private Context context;

    public CourseGridviewAdapter(Context context, List<PackageDetailBean.CoursesBean> courses){
        this.courses = courses;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero cells, so the grid asks for no items or views.
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return courses.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new cell is inflated only when there is no view to reuse; its holder binds the views
        // once and is kept as the tag, which the else branch casts back.
        if (view == null) {
            // Inflating with a null parent means layout parameters on the root element are not
            // resolved against the grid.
            view = LayoutInflater.from(context).inflate(R.layout.package_course_gridview_item_layout, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        PackageDetailBean.CoursesBean video = courses.get(i);

        //加载课程图片
        ImageLoader.getInstance().loadImage(video.getImg(), viewHolder.ivCoursePic);

        // The %s slots take getVideos() and getQ_num() as they are, with no number formatting; a
        // value of 12, for example, is placed between the fixed label text.
        viewHolder.tvVideoNum.setText(String.format("视频 : %s集", video.getVideos()));
        viewHolder.tvExerciseNum.setText(String.format("习题 : %s题", video.getQ_num()));
        viewHolder.tvCourseDesc.setText(video.getTitle());
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_course_pic)
        ImageView ivCoursePic;
        @BindView(R.id.tv_course_desc)
        TextView tvCourseDesc;
        @BindView(R.id.tv_video_num)
        TextView tvVideoNum;
        @BindView(R.id.tv_exercise_num)
        TextView tvExerciseNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
