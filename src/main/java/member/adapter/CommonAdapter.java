/*
 * Generic base adapter that keeps its items in one list and leaves row binding to subclasses.
 * Every add, insert, remove, replace and clear method changes that list and then calls
 * notifyDataSetChanged. getView gets a new or recycled ViewHolder from ViewHolder.get for the
 * chosen layout id and passes it with the item and position to the subclass's bindView. It also
 * offers helpers that start activities from the adapter's context.
 */
package member.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import com.braderex.kdlibrary.adapter.ViewHolder;
import member.utils.ScreenSwitch;

/**
 * 属性的添加、插入、删除、替换、加载
 * @describe 基础类
 **/
public abstract class CommonAdapter<E> extends BaseAdapter {

    /**
     * Public and returned directly by getItems and getItemList; code that changes it outside these
     * methods must call notifyDataSetChanged itself.
     */
    public List<E> items = new ArrayList<>();

    private boolean flag = false ;

    public CommonAdapter(Context context) {
        this.context = context;
    }

    public Context context;

    //添加到集合最顶层
    public void prependItem(E item) {
        items.add(0, item);

        this.notifyDataSetChanged();
    }

    //添加集合到最顶层
    public void prependItems(List<E> list) {
        // Copy into a new list first, so the new elements come before the current ones.
        // Example: prepending [c, d] to [a, b]
        // gives [c, d, a, b].
        List<E> tmplist = new ArrayList<>();
        tmplist.addAll(list);
        tmplist.addAll(items);

        this.replaceItems(tmplist);

        this.notifyDataSetChanged();
    }

    //添加到集合末尾
    public void appendItem(E item) {
        this.items.add(item);
        this.notifyDataSetChanged();
    }

    //添加到index位置
    public void insertItem(int index, E item) {
        // index must lie in 0..size, otherwise ArrayList throws IndexOutOfBoundsException.
        this.items.add(index, item);
        this.notifyDataSetChanged();
    }

    //删除集合内元素
    public void removeItem(E item) {
        // Removes the first element equal to item by equals; with no match the list is unchanged
        // but the adapter still notifies.
        this.items.remove(item);
        this.notifyDataSetChanged();
    }

    //添加集合到末尾
    public void appendItems(List<E> list) {
        this.items.addAll(list);
        this.notifyDataSetChanged();
    }

    public List<E> getItems() {
        return this.items;
    }

    //移除index位置元素
    public void removeItemAt(int index) {
        // This is the by-position remove; an index outside 0..size-1 throws
        // IndexOutOfBoundsException.
        this.items.remove(index);
        this.notifyDataSetChanged();
    }

    //替换集合
    public void replaceItems(List<E> items) {
        // Copying first keeps the content when the argument is this.items itself, e.g. the result
        // of getItems() passed back, because clear() would otherwise empty the source before
        // addAll. A null argument just empties the list.
        List<E> copy = items == null ? null : new ArrayList<>(items);
        this.items.clear();

        if (copy != null) this.items.addAll(copy);
        this.notifyDataSetChanged();
    }

    //获取集合
    public List<E> getItemList() {
        return items;
    }

    //清除集合
    public void clearItems() {
        this.items.clear();
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public E getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int count = this.getViewTypeCount();
        // With more than one view type, the value from getViewType(position) is passed to
        // ViewHolder.get as the layout id; otherwise getLayoutId() is used, so subclasses
        // overriding getViewTypeCount must return layout ids from getViewType.
        int layoutId = count > 1 ? getViewType(position) : getLayoutId();
        ViewHolder viewholder = ViewHolder.get(this.context, convertView, parent, layoutId, position);
        this.bindView(viewholder, this.getItem(position), position);
        return viewholder.getConvertView();
    }

    /**
     * 启动activity
     */
    public void startScreen(Class<?> clazz){
        // Goes through ScreenSwitch with no extras and request code 0.
        startScreenForResult(clazz,0);
    }
    public void startActivity(Class<?> clazz){
        // Unlike startScreen, this starts the activity directly through Context.startActivity,
        // without ScreenSwitch.
        Intent intent = new Intent(context,clazz);
        context.startActivity(intent);
    }

    /**
     * 启动activity传递bundle
     */
    public void startActivityWithExtras(Class<?> clazz,Bundle bundle){
        Intent intent = new Intent(context,clazz);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    public void startScreenForResult(Class<?> clazz,int requestCode) {
        ScreenSwitch.startScreen(context, clazz, null, requestCode);
    }
    public abstract void bindView(ViewHolder holder, E item, int position);

    //layoutId
    public abstract int getLayoutId();

    public int getViewType(int position){
        return 0 ;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
