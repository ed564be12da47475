/*
 * Holds one inner Data object of four String fields, with getters and setters on both the wrapper
 * and Data. data stays null until setData is called or the field is assigned.
 */
package com.branolia.pojo;

public class ShowEmiDetails extends BasePojo {






    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data{

        /**
         * Each of these four values is a plain String with no format check, so callers must
         * validate or parse it themselves, and any of them may be null.
         */
        String emirates_expiry;
        String emirates_id;
        String emirates_image_back;
        String emirates_image_front;

        public String getEmirates_expiry() {
            return emirates_expiry;
        }

        public String getEmirates_id() {
            return emirates_id;
        }

        public String getEmirates_image_back() {
            return emirates_image_back;
        }

        public String getEmirates_image_front() {
            return emirates_image_front;
        }

        public void setEmirates_expiry(String emirates_expiry) {
            this.emirates_expiry = emirates_expiry;
        }

        public void setEmirates_id(String emirates_id) {
            this.emirates_id = emirates_id;
        }

        public void setEmirates_image_back(String emirates_image_back) {
            this.emirates_image_back = emirates_image_back;
        }

        public void setEmirates_image_front(String emirates_image_front) {
            this.emirates_image_front = emirates_image_front;
        }
    }
}
