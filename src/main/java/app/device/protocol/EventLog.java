/*
 * A plain record of one door event, which RecordStore writes to and reads back from its table.
 */
package app.device.protocol;

// 开门事件记录，存于RecordStore，由RecordUploader上传
public class EventLog {
    /**
     * Stays 0 until RecordStore.save or loadPending sets it to the row id.
     */
    public long id;
    public long timestamp;
    public String devSn;
    public int eventType;
    public String eventTime;

    public EventLog(String devSn, int eventType, String eventTime) {
        this.devSn = devSn;
        this.eventType = eventType;
        this.eventTime = eventTime;
        // Creation time in epoch milliseconds. loadPending replaces it with the stored value.
        this.timestamp = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDevSn() {
        return devSn;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventTime() {
        return eventTime;
    }
}
