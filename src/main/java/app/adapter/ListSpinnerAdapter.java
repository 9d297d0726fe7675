/*
 * Feeds a list of beans to a Spinner, drawing each entry with the platform's simple dropdown text
 * row. The text comes from label, which picks one name field by the entry's runtime class.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalrolio.smartcommunitycloud.bean.AppDevice;
import com.jalrolio.smartcommunitycloud.bean.AppHouse;
import com.jalrolio.smartcommunitycloud.bean.AppHouseList;
import com.jalrolio.smartcommunitycloud.bean.CarLicense;
import com.jalrolio.smartcommunitycloud.bean.Community;
import com.jalrolio.smartcommunitycloud.bean.Dictionary;
import com.jalrolio.smartcommunitycloud.bean.House;
import com.jalrolio.smartcommunitycloud.bean.PartyBranch;
import com.jalrolio.smartcommunitycloud.bean.ServerBean;

import java.util.List;

/**
 * 下拉框适配器：按数据类型显示名称
 */
public class ListSpinnerAdapter<T> extends BaseAdapter {
    private final List<T> list;
    private final Context context;

    public ListSpinnerAdapter(List<T> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public ListSpinnerAdapter(List<T> list, Context context, int type) {
        this(list, context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced. The cast relies on the dropdown
        // layout being a single TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
        view.setText(label(getItem(position)));
        return view;
    }

    /**
     * Checks run top to bottom, and the first class that matches decides which field is shown.
     */
    static String label(Object item) {
        if (item instanceof ServerBean) return ((ServerBean) item).getAreaName();
        if (item instanceof Community) return ((Community) item).getTcName();
        if (item instanceof AppHouseList) {
            AppHouseList h = (AppHouseList) item;
            // Example: building "B1" with unit "U2" and serial "101" gives "B1U2101". A null or
            // empty serial gives "B1U2", and a null unit leaves just "B1".
            String unit = h.getTbUnitNum() == null ? h.getTbName() : h.getTbName() + h.getTbUnitNum();
            return h.getThSerialNum() == null || h.getThSerialNum().isEmpty() ? unit : unit + h.getThSerialNum();
        }
        if (item instanceof AppHouse) return ((AppHouse) item).getThSerialNum();
        if (item instanceof House) return ((House) item).getThSerialNum();
        if (item instanceof Dictionary) return ((Dictionary) item).getDicName();
        if (item instanceof CarLicense) return ((CarLicense) item).getStrNumber();
        if (item instanceof AppDevice) return ((AppDevice) item).getActName();
        if (item instanceof PartyBranch) return ((PartyBranch) item).getPbName();
        // Other types fall back to String.valueOf, so a null entry shows as the text "null".
        return String.valueOf(item);
    }
}
