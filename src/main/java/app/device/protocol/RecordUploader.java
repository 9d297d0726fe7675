/*
 * Uploads event logs on a single background thread. enqueue puts a record in a shared in-memory
 * queue and, if uploadIdle shows no loop is running, clears the flag and submits an upload loop.
 * The loop first asks RecordStore for stored pending records. It then repeatedly polls the queue,
 * saves each polled record to the store, uploads the current batch and marks the records uploaded
 * when the reply code is 0. The loop sets uploadIdle back to true when both the queue and the
 * batch are empty.
 */
package app.device.protocol;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import app.api.ApiRequests;
import app.device.protocol.util.AppContextHolder;
import app.device.protocol.util.BoundedQueue;

public class RecordUploader {
    public static RecordStore getRecordStore() {
        return recordStore;
    }

    public static RecordStore recordStore;
    /**
     * Shared between callers of enqueue and the upload thread.
     */
    public static BoundedQueue<EventLog> pendingRecords = new BoundedQueue<>(10001);
    /**
     * Set to false before a loop is submitted and back to true only where the loop returns.
     */
    public static boolean uploadIdle = true;
    public static ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();

    static {
        // Created once when the class loads, using the application context from AppContextHolder.
        recordStore = new RecordStore(AppContextHolder.getApplicationContext());
    }

    /**
     * A null record is not queued, but it can still start a loop, which then uploads the records
     * already in the store.
     */
    public static void enqueue(EventLog record) {
        if (record != null) {
            pendingRecords.offer(record);
        }
        boolean needToStartThread = uploadIdle;
        if (!needToStartThread) {
            DeviceLogger.log("do not needToStartThread");
            return;
        }
        uploadIdle = false;
        uploadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Stored records are loaded once per loop run. After the first batch is cleared,
                // later passes send only the record polled in that pass.
                List<EventLog> dataList = getRecordStore().loadPending(true, 50);
                while (true) {
                    try {
                        EventLog data = pendingRecords.poll();
                        // The loop exits only when the queue gives nothing and the batch is empty.
                        if (data == null) {
                            if (dataList == null || dataList.size() <= 0) {
                                uploadIdle = true;
                                return;
                            }
                        }
                        if (data != null) {
                            getRecordStore().save(data);
                            if (dataList != null) {
                                dataList.add(data);
                            } else {
                                dataList = new ArrayList<>();
                                dataList.add(data);
                            }
                        }
                        // On the first pass the batch holds the stored records plus at most one
                        // polled record, for example 50 plus 1.
                        JSONObject ret = ApiRequests.uploadEventLogs(dataList);
                        DeviceLogger.log("上传记录结果：" + (ret == null ? "null" : ret.toString()));
                        // 已处理的记录，更新状态：已处理
                        if (ret != null && ret.has("code") && ret.getInt("code") == 0) {
                            for (EventLog pd : dataList) {
                                getRecordStore().markUploaded(pd.getId(), pd.getTimestamp());
                            }
                        }
                        // Clearing means records that failed are not sent again in this loop run.
                        dataList.clear();
                    } catch (NoSuchElementException e) {
                        DeviceLogger.log("获取下一个需要上传的记录异常：noSuchElementException");
                        pendingRecords.clear();
                        uploadIdle = true;
                        return;
                    } catch (Exception e) {
                        DeviceLogger.log("上传记录异常：" + e.getLocalizedMessage());
                        e.printStackTrace();
                        if (dataList != null) {
                            dataList.clear();
                        }
                        continue;
                    }
                }
            }
        });
    }
}
