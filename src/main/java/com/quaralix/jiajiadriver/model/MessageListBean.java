/*
 * Filled through the setters with lastPage and a list of items, each holding an id, a title, a
 * creation time, a body and a read state.
 */
package com.quaralix.jiajiadriver.model;

import java.util.List;

/**
 * One page of the driver's messages. The item is also the message detail. "titile" is the key the
 * server sends.
 */
public class MessageListBean {

    private int lastPage;
    /**
     * Unlike the other page beans, this list has no initial value. It is null until set, so
     * callers must check it before iterating.
     */
    private List<getList> list;

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public List<getList> getList() {
        return list;
    }

    public void setList(List<getList> list) {
        this.list = list;
    }

    public static class getList {

        private String id;
        private String titile;
        private String createdAt;
        private String content;
        private int readState;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitile() {
            return titile;
        }

        public void setTitile(String titile) {
            this.titile = titile;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * 0 is unread.
         */
        public int getReadState() {
            return readState;
        }

        public void setReadState(int readState) {
            this.readState = readState;
        }
    }
}
