/*
 * Supplies one province entry, with nested cities and their areas, for a picker view. The entry's
 * name is what the picker shows.
 */
package com.jalrolio.smartcommunitycloud.bean;

import com.contrarywind.interfaces.IPickerViewData;

import lombok.Getter;
import lombok.Setter;

import java.util.List;

/**
 * 省市区三级联动 JavaBean
 * BasePickerView的选项 json集合,必须实现IPickerViewData接口,然后重写方法 getPickerViewText,该方法返回的字段将显示到选项label上。
 */

public class JsonBean extends BaseBean  implements IPickerViewData {

    @Getter
    public String name;
    /**
     * Read and written through getCityList and setCityList, since no Lombok accessor is declared
     * on it.
     */
    public List<CityBean> city;
    public   class CityBean extends BaseBean{

        @Getter
        @Setter
        public String name;
        @Getter
        @Setter
        public List<String> area;
    }

    /**
     * Returns the same name field that the Lombok getter exposes.
     */
    @Override
    public String getPickerViewText() {
        return this.name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }
}
