package com.obsator.experiment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Request and response of the experiment config call ("get_user_exp_info_v2", sent as JSON by ExpTask).
 * The response lists, per experiment group ("server.exp_pz_reward_max", ...), the experiment id the user
 * is in ("max", "topon", "on", "off", ...).
 */
public final class ExpModels {

    public static final class ExpReq {
        @SerializedName("exp_id")
        public String expId = "";

        public void setExpId(String expId) {
            this.expId = expId;
        }
    }

    public static final class ExpRsp {
        @SerializedName("retcode")
        public int retcode;
        @SerializedName("message")
        public String message;
        @SerializedName("exp_list")
        public List<ExpItem> expList = new ArrayList<>();
    }

    public static final class ExpItem {
        @SerializedName("group_id")
        public String groupId;
        @SerializedName("exp_id")
        public String expId;
    }
}
