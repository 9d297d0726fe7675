/*
 * Property distribution record identified by pdId; the custom equals and hashCode compare only
 * that id, so Lombok's field-wise versions are not generated.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PropertyDistribution extends BaseBean{

    public int pdId;
    public String pdName;
    public String pdText;
    public String pdPhone;
    public String pdIdCard;
    public String pdPhoto;
    public String createTime;
    public String updateTime;
    public int tcId;
    public String tcName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) {
            return false;
        }
        // Exact class match means subclass instances with the same pdId are unequal.
        if (PropertyDistribution.class != o.getClass()) {
            return false;
        }
        PropertyDistribution that = (PropertyDistribution) o;
        return (this.getPdId() != that.getPdId()) ? false : true;
    }

    @Override
    public int hashCode() {
        // Returns pdId itself, so id 42 hashes to 42, which stays consistent with equals.
        return getPdId();
    }
}
