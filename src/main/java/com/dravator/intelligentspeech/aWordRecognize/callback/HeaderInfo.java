package com.dravator.intelligentspeech.aWordRecognize.callback;

/**
 * Header part of a recognition result: which event it is and the task's status.
 */
public class HeaderInfo {

    private String namespace;
    private String name;
    private int status;
    private String status_text;
    private String task_id;

    @Override
    public String toString() {
        return "HeaderInfo{" +
                "namespace='" + namespace + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", status_text='" + status_text + '\'' +
                ", task_id='" + task_id + '\'' +
                '}';
    }
}
