/*
 * Holds one repair request with its location, contact, pictures and processing dates, plus display
 * names for type, community, unit and room, with Lombok generating accessors, constructors and
 * toString; identity rests on rsId alone.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Repair extends BaseBean{

	public int rsId;//报修表id
	public int rsCommunity;
	public int rsUnit;
	public int rsNumber;
	public int rsType;//报修类型
	public String rsContent;//报修内容
	public String rsAppointmentTime;//预约时间
	public String rsContact;//联系人
	public String rsTel;//联系电话
	public String rsPictureOne;//报修图片1
	public String rsPictureTwo;//报修图片2
	public String rsPictureThree;//报修图片3
	public String createTime;//创建时间
	public String updateTime;//更新时间
	public int rsProcessingState;//报修状态
	public String rsAcceptDate;//受理时间
	public String rsCompletionDate;//完成时间
	public String startTime;//创建时间开始
	public String tc_name;//报修类型名
	public String tb_name;//小区名
	public String tb_unit_num;//单元号
	public String th_serial_num;//房间号
	public int aacId;//业主id

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o==null) return false;
		if (Repair.class!=o.getClass()) return false;
		Repair b=(Repair) o;
		// Only rsId is compared, so two requests with the same id are equal even when content or
		// processing state differ.
		return this.getRsId()==b.getRsId();
	}

	@Override
	public int hashCode() {
		// Hashes rsId only, matching equals.
		return Integer.hashCode(this.getRsId());
	}
}
