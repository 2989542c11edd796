/*
 * Holds a response made of a status string, a message string, an int flag and a session string,
 * plus two lists of link entries and one nested member record. No method computes anything. Each
 * private field is only stored by its setter and returned by its getter, so unset references stay
 * null, ints stay 0 and booleans stay false. The member record nests lists of purchases, login
 * entries, ticket progress and grouped ticket counts. All eight classes implement Serializable, so
 * a whole tree can pass through Java serialization when its List instances are serializable too.
 */
package app.v3.obc.models;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes it and makes previously serialized instances unreadable.
 */
public class ProfileResponse implements Serializable {

        private String status;
        private String message;
        /**
         * Stored as a plain int with no range check; it reads 0 until setIsTicketUsing is called.
         */
        private int isTicketUsing;
        /**
         * Reached through getmSessionID and setmSessionID, which keep the m prefix in the method
         * names.
         */
        private String mSessionID;

    /**
     * The three list and record fields use underscore names, while the member record's accessors
     * drop them (getMemberProfileData), so lookups by field name and lookups by accessor name
     * differ.
     */
    private List<MobilePromoAds> mobile_promo_ads_list;
    private List<SocialLink> social_links_list;
    private MemberProfileData member_profile_data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getmSessionID() {
        return mSessionID;
    }

    public void setmSessionID(String mSessionID) {
        this.mSessionID = mSessionID;
    }

    /**
     * Returns 0 when the value was never set, which cannot be told apart from an explicit 0.
     */
    public int getIsTicketUsing() {
        return isTicketUsing;
    }

    public void setIsTicketUsing(int isTicketUsing) {
        this.isTicketUsing = isTicketUsing;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null until a list is set.
     */
    public List<MobilePromoAds> getMobile_promo_ads_list() {
        return mobile_promo_ads_list;
    }

    /**
     * Keeps the caller's reference, so later edits to that list also change this response.
     */
    public void setMobile_promo_ads_list(List<MobilePromoAds> mobile_promo_ads_list) {
        this.mobile_promo_ads_list = mobile_promo_ads_list;
    }

    public List<SocialLink> getSocial_links_list() {
        return social_links_list;
    }

    public void setSocial_links_list(List<SocialLink> social_links_list) {
        this.social_links_list = social_links_list;
    }

    /**
     * Named differently from the member_profile_data field it returns.
     */
    public MemberProfileData getMemberProfileData() {
        return member_profile_data;
    }

    public void setMemberProfileData(MemberProfileData member_profile_data) {
        this.member_profile_data = member_profile_data;
    }

    /**
     * Static nested, so it can be built and serialized without an outer ProfileResponse instance;
     * it is reached from one through getMemberProfileData.
     */
    public static class MemberProfileData implements Serializable {

        /**
         * Separate from mId: getId and setId reach _id, while getmId and setmId reach mId, so the
         * two must not be confused.
         */
        private String _id;

        private String mId;
        private String mName;
        private String mPwd;
        /**
         * Boolean getters in this class use the is prefix on the name as it stands, giving
         * ismOnline, ismFirst_Login, ismAgreement_Status and ismPwd_Update.
         */
        private boolean mOnline;
        private String mAcc_Status;
        private String mLastOn_Date;
        private String mCurrent_Ip;
        private String mShareCode;
        private boolean mFirst_Login;
        private boolean mAgreement_Status;
        private boolean mPwd_Update;
        private String mFav_DB;
        /**
         * Each list here defaults to null rather than empty, so callers must null-check before
         * iterating.
         */
        private List<Purchase> mPurchase_List;
        private List<Login> mLogin_List;
        /**
         * TicketProgress repeats ticket_uuid, ticket_type and ticket_isActive from Purchase but
         * shares no supertype with it, so moving data between the two means copying field by
         * field.
         */
        private List<TicketProgress> onTicketProgress;
        private List<GroupedTickets> groupedTickets;
        /**
         * Holds the same element type as mPurchase_List. Nothing in this class fills it from that
         * list, so the two stay independent until a caller sets them.
         */
        private List<Purchase> filteredTickets;

        /**
         * getId and setId map to the _id field; the underscore is not part of the accessor name.
         */
        public String getId() {
            return _id;
        }

        public void setId(String id) {
            this._id = id;
        }

        public String getmId() {
            return mId;
        }

        public void setmId(String mId) {
            this.mId = mId;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getmPwd() {
            return mPwd;
        }

        public void setmPwd(String mPwd) {
            this.mPwd = mPwd;
        }

        public boolean ismOnline() {
            return mOnline;
        }

        public void setmOnline(boolean mOnline) {
            this.mOnline = mOnline;
        }

        public String getmAcc_Status() {
            return mAcc_Status;
        }

        public void setmAcc_Status(String mAcc_Status) {
            this.mAcc_Status = mAcc_Status;
        }

        public String getmLastOn_Date() {
            return mLastOn_Date;
        }

        public void setmLastOn_Date(String mLastOn_Date) {
            this.mLastOn_Date = mLastOn_Date;
        }

        public String getmCurrent_Ip() {
            return mCurrent_Ip;
        }

        public void setmCurrent_Ip(String mCurrent_Ip) {
            this.mCurrent_Ip = mCurrent_Ip;
        }

        public String getmShareCode() {
            return mShareCode;
        }

        public void setmShareCode(String mShareCode) {
            this.mShareCode = mShareCode;
        }

        public boolean ismFirst_Login() {
            return mFirst_Login;
        }

        public void setmFirst_Login(boolean mFirst_Login) {
            this.mFirst_Login = mFirst_Login;
        }

        public boolean ismAgreement_Status() {
            return mAgreement_Status;
        }

        public void setmAgreement_Status(boolean mAgreement_Status) {
            this.mAgreement_Status = mAgreement_Status;
        }

        public boolean ismPwd_Update() {
            return mPwd_Update;
        }

        public void setmPwd_Update(boolean mPwd_Update) {
            this.mPwd_Update = mPwd_Update;
        }

        public String getmFav_DB() {
            return mFav_DB;
        }

        public void setmFav_DB(String mFav_DB) {
            this.mFav_DB = mFav_DB;
        }

        public List<Purchase> getmPurchase_List() {
            return mPurchase_List;
        }

        public void setmPurchase_List(List<Purchase> mPurchase_List) {
            this.mPurchase_List = mPurchase_List;
        }

        public List<Login> getmLogin_List() {
            return mLogin_List;
        }

        public void setmLogin_List(List<Login> mLogin_List) {
            this.mLogin_List = mLogin_List;
        }

        public List<TicketProgress> getOnTicketProgress() {
            return onTicketProgress;
        }

        public void setOnTicketProgress(List<TicketProgress> onTicketProgress) {
            this.onTicketProgress = onTicketProgress;
        }

        public List<GroupedTickets> getGroupedTickets() {
            return groupedTickets;
        }

        public void setGroupedTickets(List<GroupedTickets> groupedTickets) {
            this.groupedTickets = groupedTickets;
        }

        public List<Purchase> getFilteredTickets() {
            return filteredTickets;
        }

        /**
         * Replaces the reference only; mPurchase_List is left as it was.
         */
        public void setFilteredTickets(List<Purchase> filteredTickets) {
            this.filteredTickets = filteredTickets;
        }

        /**
         * One entry per type string with its count. The count is a plain int, so nothing here
         * checks that it matches the number of purchases of that type.
         */
        public static class GroupedTickets implements Serializable {

            private String ticketType;
            private int ticketCount;

            public String getTicketType() {
                return ticketType;
            }

            public void setTicketType(String ticketType) {
                this.ticketType = ticketType;
            }

            public int getTicketCount() {
                return ticketCount;
            }

            public void setTicketCount(int ticketCount) {
                this.ticketCount = ticketCount;
            }
        }

        /**
         * Dates are kept as strings, so any comparison or parsing of start and end is left to
         * callers and depends on their format.
         */
        public static class TicketProgress implements Serializable {

            private String ticket_uuid;
            private String ticket_type;
            private String ticket_start_date;
            private String ticket_end_date;
            /**
             * Defaults to false when never set, the same as a ticket explicitly marked inactive;
             * the two cases cannot be told apart.
             */
            private boolean ticket_isActive;

            public String getTicket_uuid() {
                return ticket_uuid;
            }

            public void setTicket_uuid(String ticket_uuid) {
                this.ticket_uuid = ticket_uuid;
            }

            public String getTicket_type() {
                return ticket_type;
            }

            public void setTicket_type(String ticket_type) {
                this.ticket_type = ticket_type;
            }

            public String getTicket_start_date() {
                return ticket_start_date;
            }

            public void setTicket_start_date(String ticket_start_date) {
                this.ticket_start_date = ticket_start_date;
            }

            public String getTicket_end_date() {
                return ticket_end_date;
            }

            public void setTicket_end_date(String ticket_end_date) {
                this.ticket_end_date = ticket_end_date;
            }

            public boolean isTicket_isActive() {
                return ticket_isActive;
            }

            public void setTicket_isActive(boolean ticket_isActive) {
                this.ticket_isActive = ticket_isActive;
            }
        }

        /**
         * Each element holds one String, stored and returned as given.
         */
        public static class Login implements Serializable {

            private String mLoginDate_List;

            public String getmLoginDate_List() {
                return mLoginDate_List;
            }

            public void setmLoginDate_List(String mLoginDate_List) {
                this.mLoginDate_List = mLoginDate_List;
            }

        }

        /**
         * Hours and price are kept as strings, so any arithmetic on them needs parsing by the
         * caller and fails on text that is not numeric.
         */
        public static class Purchase implements Serializable {

            private String ticket_uuid;
            private String ticket_type;
            private String ticket_hours;
            private String ticket_price;
            private String tBuy_Location;
            /**
             * Three independent booleans, all false by default; this class sets no rule tying
             * tStatus, tOver and ticket_isActive together.
             */
            private boolean tStatus;
            private boolean tOver;
            private boolean ticket_isActive;

            public String getTicket_uuid() {
                return ticket_uuid;
            }

            public void setTicket_uuid(String ticket_uuid) {
                this.ticket_uuid = ticket_uuid;
            }

            public String getTicket_type() {
                return ticket_type;
            }

            public void setTicket_type(String ticket_type) {
                this.ticket_type = ticket_type;
            }

            public String getTicket_hours() {
                return ticket_hours;
            }

            public void setTicket_hours(String ticket_hours) {
                this.ticket_hours = ticket_hours;
            }

            public String getTicket_price() {
                return ticket_price;
            }

            public void setTicket_price(String ticket_price) {
                this.ticket_price = ticket_price;
            }

            /**
             * Accessors keep the lowercase t prefix as written: gettBuy_Location, istStatus and
             * istOver.
             */
            public String gettBuy_Location() {
                return tBuy_Location;
            }

            public void settBuy_Location(String tBuy_Location) {
                this.tBuy_Location = tBuy_Location;
            }

            public boolean istStatus() {
                return tStatus;
            }

            public void settStatus(boolean tStatus) {
                this.tStatus = tStatus;
            }

            public boolean istOver() {
                return tOver;
            }

            public void settOver(boolean tOver) {
                this.tOver = tOver;
            }

            public boolean isTicket_isActive() {
                return ticket_isActive;
            }

            public void setTicket_isActive(boolean ticket_isActive) {
                this.ticket_isActive = ticket_isActive;
            }
        }
    }

    /**
     * The createdAt and updatedAt timestamps are plain strings and are never parsed here.
     */
    public static class SocialLink implements Serializable {

        private String _id;
        private String link;
        private String icon;
        private boolean status;
        private String createdAt;
        private String updatedAt;
        /**
         * Exposed as getV and setV; the leading underscores are not part of the accessor names.
         */
        private int __v;

        public String getId() {
            return _id;
        }

        public void setId(String _id) {
            this._id = _id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getV() {
            return __v;
        }

        public void setV(int __v) {
            this.__v = __v;
        }
    }

    /**
     * Shares _id, link, status and __v with SocialLink but has path instead of icon and the
     * timestamps; the two classes have no common supertype.
     */
    public static class MobilePromoAds implements Serializable {

        private String _id;
        private String link;
        private String path;
        private boolean status;
        /**
         * Defaults to 0 and is only copied in and out, never checked.
         */
        private int __v;

        public String getId() {
            return _id;
        }

        public void setId(String _id) {
            this._id = _id;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public int getV() {
            return __v;
        }

        public void setV(int __v) {
            this.__v = __v;
        }
    }
}
