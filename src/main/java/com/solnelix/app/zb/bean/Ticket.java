/*
 * Holds one feedback ticket: id, title, content, a status code, the last reply time as a long and
 * the count of unread replies. OPEN and CLOSED are the only status codes declared here, but
 * nothing stops setStatus from storing another value.
 */
package com.solnelix.app.zb.bean;

import java.io.Serializable;

@Deprecated
public class Ticket implements Serializable {
    private static final long serialVersionUID = 2393698741778422311L;
    /**
     * Status codes for the status field; setStatus accepts any int, so callers must keep to these
     * two values.
     */
    public static final int OPEN = 1;
    public static final int CLOSED = 2;

    /** 内容 */
    private String content;
    /** 最新回复时间 */
    private long last_reply;
    /** 问题状态 */
    private int status;
    /** 反馈ID */
    private long ticket_id;
    /** 标题 */
    private String title;
    /** 未读回复数量 */
    private int unread_count;

    public String getContent() {
        return content;
    }

    public long getLast_reply() {
        return last_reply;
    }

    public int getStatus() {
        return status;
    }

    public long getTicket_id() {
        return ticket_id;
    }

    public String getTitle() {
        return title;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLast_reply(long last_reply) {
        this.last_reply = last_reply;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTicket_id(long ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    @Override
    public String toString() {
        // Prints every field, starting with ticket_id rather than following the declaration order.
        return "Ticket{" +
                "ticket_id=" + ticket_id +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", status=" + status +
                ", last_reply=" + last_reply +
                ", unread_count=" + unread_count +
                '}';
    }
}
