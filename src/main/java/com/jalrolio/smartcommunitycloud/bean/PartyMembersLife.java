/*
 * Member-life entry whose identity is pmlId alone; the hand-written equals and hashCode take
 * precedence over Lombok's, so the other fields never affect equality.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PartyMembersLife extends BaseBean{

    public int pmlId;
    public String pmlName;
    public int pmlType;
    public String pmlText;
    public int pmlIsAudit;
    public String pmlPhone;
    public int aacId;
    public int tcId;
    public String createTime;
    public String updateTime;

    public String aacName;
    public String tcName;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // The getClass comparison rejects subclasses even when their pmlId is equal, which keeps
        // equals symmetric.
        if (PartyMembersLife.class != o.getClass()) return false;

        PartyMembersLife that = (PartyMembersLife) o;
        return (this.getPmlId() != that.getPmlId()) ? false : true;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal objects share a hash; for example, pmlId 7
        // hashes to 7.
        return Integer.hashCode(getPmlId());
    }
}
