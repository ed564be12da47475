package com.branolia.pojo;

import java.util.List;

/**
 * The user's notifications. navigate_to "RAK" with an entity_id other than "0" points at a
 * transfer the notification is about.
 */
public class Notification extends BasePojo {
    List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public class Data {
        String title;
        String description;
        String updated_at;
        String navigate_to;
        String entity_id;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getNavigate_to() {
            return navigate_to;
        }

        public String getEntity_id() {
            return entity_id;
        }
    }
}
