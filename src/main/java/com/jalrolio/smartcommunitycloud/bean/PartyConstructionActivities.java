/*
 * Activity record that also carries a nested statistics bean; equality and hashing are
 * hand-written so that two instances match by pcaId alone.
 */
package com.jalrolio.smartcommunitycloud.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PartyConstructionActivities extends BaseBean{

    public int pcaId;
    public String pcaTitle;
    public String pcaDetails;
    public String pcaPartyBranch;
    public String pcaTime;
    public int tcId;
    public String tcName;
    public String createTime;
    public String updateTime;

    public int pcaType;
    public String startTime;
    public PartyConstructionActivitiesStatistical partyConstructionActivitiesStatistical;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;

        // Exact class comparison, not instanceof, means a subclass instance with the same pcaId is
        // never equal to this one.
        if (PartyConstructionActivities.class != o.getClass()) return false;

        PartyConstructionActivities that = (PartyConstructionActivities) o;
        return (this.getPcaId() != that.getPcaId()) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes only pcaId, matching equals, so a HashSet treats activities as duplicates by id
        // whatever their other fields hold.
        return Integer.hashCode(pcaId);
    }
}
