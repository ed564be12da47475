/*
 * Wraps one Data holding a product's display text and two markdown blocks, each exposed by a
 * getter with no setter, so every value reads null until filled from outside.
 */
package com.branolia.pojo.Ding;

import com.branolia.pojo.BasePojo;

import java.io.Serializable;

public class ProductDescription extends BasePojo implements Serializable
{
    Data data;

    public Data getData() {
        return data;
    }

    public class Data implements Serializable
    {

        String DisplayText;

        String DescriptionMarkdown;

        String ReadMoreMarkdown;

        public String getDescriptionMarkdown() {
            return DescriptionMarkdown;
        }

        public String getDisplayText() {
            return DisplayText;
        }

        public String getReadMoreMarkdown() {
            return ReadMoreMarkdown;
        }
    }
}
