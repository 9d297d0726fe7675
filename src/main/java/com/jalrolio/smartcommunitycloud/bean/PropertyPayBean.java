/*
 * Payment view combining a numeric price, a fee string, a list of charge standards and one
 * favourable activity; Lombok supplies the accessors and constructors.
 */
package com.jalrolio.smartcommunitycloud.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PropertyPayBean extends BaseBean {

	public double price;

	public String managementFee;

	public List<ChargeStandard> chargeStandard;

	public FavourableActivity favourableActivity;


}
