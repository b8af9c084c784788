/*
 * Holds a server response for popular videos and the entries that fill a multi-type scrolling list
 * built from it. PopularVideoBean wraps a numeric code, a message and a DataBean. The DataBean
 * carries video categories (VideoPlayTypesBean, each with its VideoUserWorksBean list) and small
 * ads (HomeSmallBean). PopularMultiItem, TypeTitle, TypeRefresh, VideoUserWorksBean and ADBean
 * each report one of the four TYPE_ constants through getItemType, which a
 * BaseRecyclerViewAdapterHelper multi-type adapter reads to pick a layout per row.
 * VideoUserWorksBean and its nested beans are Parcelable, so a video with its user, labels, roles
 * and related works can move between Android components; each writeToParcel must write fields in
 * exactly the order its Parcel constructor reads them.
 */
package com.raltavio.client.module.recommend;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top-level envelope: code and msg sit beside the payload in data, and no accessor here checks or
 * converts a value.
 */
public class PopularVideoBean {
    private int code;
    private String msg;
    /**
     * Stays null until setData is called, so a caller reaching getData().getVideoPlayTypes() must
     * handle a missing payload first.
     */
    private DataBean data;

    public int getCode() {return code;}
    public void setCode(int code){this.code = code;}
    public String getMsg() {return msg;}
    public void setMsg(String msg){this.msg = msg;}
    public DataBean getData() {return data;}
    public void setData(DataBean dataBean){this.data = dataBean;}


    //The items in Scrolling list have four styles: Title, Video, Refresh, Ad
    public static class PopularMultiItem implements MultiItemEntity {
        /**
         * These are the row kinds that getItemType returns across this file: TypeTitle gives
         * TYPE_TITLE, VideoUserWorksBean gives TYPE_VIDEO, TypeRefresh gives TYPE_REFRESH and
         * ADBean gives TYPE_SMALL_AD. They run 0 to 3 with no gaps, so a new row kind needs its
         * own distinct value here.
         */
        public static final int TYPE_TITLE = 0; //title
        public static final int TYPE_VIDEO = 1; //video
        public static final int TYPE_REFRESH = 2; //refresh Video
        public static final int TYPE_SMALL_AD = 3; //Ad

        /**
         * Unlike the other entity classes, this type is not fixed. Whatever int the constructor
         * gets is returned by getItemType unchanged, with no check that it is one of the four
         * constants. For example, new PopularMultiItem(TYPE_REFRESH) reports 2 and carries no
         * other data.
         */
        private int type;
        public PopularMultiItem(int type) {
            this.type = type;
        }
        @Override
        public int getItemType() {return type;}

    }

    /**
     * A heading row that always reports TYPE_TITLE, whatever columnType it holds. columnType is
     * stored beside the text and only handed back by getColumnType; nothing in this file reads it
     * to choose a row kind.
     */
    public static class TypeTitle implements MultiItemEntity{

        private String title;
        private int columnType;

        /**
         * Both values are fixed here: the class has no setters, so a changed heading needs a new
         * TypeTitle.
         */
        public TypeTitle(String title, int columnType){
            this.title = title;
            this.columnType = columnType;
        }
        public int getColumnType(){
            return columnType;
        }
        public String getTitle(){
            return title;
        }

        @Override
        public int getItemType() {
            return PopularMultiItem.TYPE_TITLE;
        }

    }

    /**
     * A refresh row that always reports TYPE_REFRESH. Both ints are set once in the constructor,
     * have no setters and are only returned through the getters; nothing here checks their range.
     */
    public static class TypeRefresh implements MultiItemEntity{
        private int refreshId;
        private int refreshIndex;

        public TypeRefresh(int refreshId,int refreshIndex){
            this.refreshId = refreshId;
            this.refreshIndex = refreshIndex;
        }

        public int getRefreshId(){
            return refreshId;
        }

        public int getRefreshIndex() {
            return refreshIndex;
        }

        @Override
        public int getItemType() {
            return PopularMultiItem.TYPE_REFRESH;
        }
    }


    /**
     * Payload of the response, holding the category list and the small ad list. Either list is
     * null until set, and the getters return the stored list itself, so changes made through a
     * returned list show up in this bean.
     */
    public static class DataBean {

        /**
         * Categories are kept in whatever order they were set; ordering them by their sort key
         * goes through VideoPlayTypesBean.compareTo.
         */
        private List<VideoPlayTypesBean> videoPlayTypes;
        private List<HomeSmallBean> homeSmalls;

        /**
         * The getter and setter use the name homeSmall while the field is homeSmalls; both still
         * read and write that one field.
         */
        public List<HomeSmallBean> getHomeSmall() {
            return homeSmalls;
        }

        public void setHomeSmall(List<HomeSmallBean> home_small) {
            this.homeSmalls = home_small;
        }

        public List<VideoPlayTypesBean> getVideoPlayTypes() {
            return videoPlayTypes;
        }

        public void setVideoPlayTypes(List<VideoPlayTypesBean> videoPlayTypes) {
            this.videoPlayTypes = videoPlayTypes;
        }

        /**
         * One category of videos: an id, an icon, label text, a sort key and its works. It
         * implements Comparable on sort, so a list of categories can be ordered with
         * Collections.sort or List.sort.
         */
        public static class VideoPlayTypesBean implements Comparable<VideoPlayTypesBean>{

            private int id;
            private String icon;
            private String text;
            /**
             * Ordering key read only by compareTo; a lower value comes first.
             */
            private int sort;
            /**
             * The videos under this category; each element is also a TYPE_VIDEO list row.
             */
            private List<VideoUserWorksBean> videoUserWorks;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public List<VideoUserWorksBean> getVideoUserWorks() {
                return videoUserWorks;
            }

            public void setVideoUserWorks(List<VideoUserWorksBean> videoUserWorks) {
                this.videoUserWorks = videoUserWorks;
            }

            /**
             * Returns the difference of the two sort keys, and only its sign decides the order.
             * With this.sort = 3 and o.sort = 5 the result is -2, so this category sorts first.
             * Equal keys give 0 and keep their relative order under a stable sort such as
             * Collections.sort.
             */
            @Override
            public int compareTo(VideoPlayTypesBean o) {
                return this.sort - o.getSort();
            }

            /**
             * One video work that is both a list row and a Parcelable, so it can be carried in an
             * Intent or Bundle. Server fields sit beside four custom fields (location type, parent
             * data index, current index and a watch flag). The custom fields have setters and are
             * parceled with the rest.
             */
            public static class VideoUserWorksBean implements MultiItemEntity, Parcelable {
                /**
                 * Named values for customLocationType. A new bean starts at 0, the left value,
                 * because int fields default to 0.
                 */
                public static final int CUSTOMLOCATIONTYPELEFT = 0;
                public static final int CUSTOMLOCATIONTYPERIGHT = 1;

                private int  id;
                private String uid;

                private String title;

                private int videoId;
                private int  roleId;
                private int  playNum;

                /**
                 * Kept as an int, not a boolean, and parceled with writeInt, so any value the
                 * setter gets survives a round trip.
                 */
                private int  isSuperior;

                private String userVideoUrl;

                private String videoCoverImageUrl;

                /**
                 * A long, written with writeLong and read with readLong. Switching either side to
                 * an int would shift every later field in the parcel.
                 */
                private long createTime;

                private int  commentCount;
                private int  playId;
                /**
                 * Parceled as one byte, 1 for true and 0 for false; on read, any non-zero byte
                 * counts as true.
                 */
                private boolean isLike;
                private int  likeNum;

                private String videoTitle;
                private List<NewUserWorks> newUserWorks;
                private List<HotUserWorks> hotUserWorks;
                private UserBean           user;
                private List<VideoLabelsBean> videoLabels;
                /**
                 * A single object rather than a list, unlike the other nested collections, so it
                 * is parceled with writeParcelable and not writeTypedList.
                 */
                private VideoFailarmy videoFailarmy;
                private List<VideoRoles> videoRoles;

                private int customLocationType; //0: left, 1:right;
                /**
                 * Like the other custom fields, this has no checks on its value; it travels near
                 * the end of the parcel, after videoRoles.
                 */
                private int customParentDataIndex;
                private int customCurrentIndex;
                /**
                 * Written as the very last byte of the parcel, 1 or 0.
                 */
                private boolean customIsWatchUserWork;
                public int  getCustomLocationType(){ return customLocationType;}
                public void setCustomLocationType(int customType){customLocationType = customType;}
                public int  getCustomParentDataIndex(){ return customParentDataIndex;}
                public void setCustomParentDataIndex(int customIndex){ customParentDataIndex = customIndex;}
                public int  getCustomCurrentIndex(){ return customCurrentIndex;}
                public void setCustomCurrentIndex(int customIndex){ customCurrentIndex = customIndex;}
                public boolean isCustomIsWatchUserWork(){return customIsWatchUserWork;}
                public void setCustomIsWatchUserWork(boolean value){ customIsWatchUserWork = value;}

                public String getVideoCoverImageUrl(){ return videoCoverImageUrl;}
                public void setVideoCoverImageUrl(String url){ videoCoverImageUrl = url;}
                public String getVideoTitle(){ return videoTitle;}
                public void setVideoTitle(String videoTitle){ this.videoTitle = videoTitle;}
                public int  getLikeNum(){ return likeNum;}
                public void setLikeNum(int likeNum){ this.likeNum = likeNum;}

                public List<NewUserWorks> getNewUserWorks(){
                    return newUserWorks;
                }
                public void setNewUserWorks(List<NewUserWorks> newUserWorks){
                    this.newUserWorks = newUserWorks;
                }
                public  List<HotUserWorks> getHotUserWorks(){return hotUserWorks;}
                public void setHotUserWorks(List<HotUserWorks> hotUserWorks){this.hotUserWorks = hotUserWorks;}
                public List<VideoRoles> getVideoRoles() { return videoRoles;}
                public void setVideoRoles(List<VideoRoles> videoRoles) { this.videoRoles = videoRoles;}
                public boolean isLike(){ return isLike;}
                public void setLike(boolean isLike){this.isLike = isLike;}
                public VideoFailarmy getVideoFailarmy() { return videoFailarmy;}
                public void setVideoFailarmy(VideoFailarmy videoFailarmy) {this.videoFailarmy = videoFailarmy;}
                public int getCommentCount(){ return commentCount;}
                public void setCommentCount(int commentCount){this.commentCount = commentCount;}
                public int getId() {
                    return id;
                }

                public void setId(int id) { this.id = id; }

                public String getUid(){ return uid;}
                public void setUid(String uid){ this.uid = uid;}

                public String getTitle(){ return title;}
                public void setTitle(String title){ this.title = title;}

                public int getVideoId(){ return videoId;}
                public void setVideoId(int videoId){ this.videoId = videoId;}

                public int getRoleId(){ return roleId;}
                public void setRoleId(int roleId){ this.roleId = roleId;}

                public int getPlayNum(){ return playNum;}
                public void setPlayNum(int playNum){ this.playNum = playNum;}

                public int getIsSuperior(){ return isSuperior;}
                public void setIsSuperior(int isSuperior){ this.isSuperior = isSuperior;}

                public String getUserVideoUrl(){return userVideoUrl;}
                public void setUserVideoUrl(String url){userVideoUrl =url;}

                public long getCreateTime(){return createTime;}
                public void setCreateTime(long createTime){this.createTime = createTime;}

                public int  getPlayId(){return playId;}
                public void setPlayId(int id){playId = id;}

                public UserBean getUser() {
                    return user;
                }

                public void setUser(UserBean user) {
                    this.user = user;
                }

                public List<VideoLabelsBean> getVideoLabels() {
                    return videoLabels;
                }

                public void setVideoLabels(List<VideoLabelsBean> videoLabels) {
                    this.videoLabels = videoLabels;
                }

                /**
                 * Fixed at TYPE_VIDEO for every work, so all works report the same row kind; left
                 * or right placement is held separately in customLocationType.
                 */
                @Override
                public int getItemType() {
                    return PopularMultiItem.TYPE_VIDEO;
                }

                /**
                 * A related work listed under a video: id, uid, video id, avatar and nickname. It
                 * has the same fields and parcel layout as HotUserWorks, but the two are separate
                 * types, so each list is read back with its own CREATOR.
                 */
                public static class NewUserWorks implements Parcelable{
                    private int id;
                    private String uid;
                    private int videoId;
                    private String userIcon;
                    private String nickName;
                    public int getId(){ return id;}
                    public void setId(int id){this.id = id;}

                    public String getUid(){ return uid;}
                    public void setUid(String uid){this.uid = uid;}

                    public int getVideoId(){ return videoId;}
                    public void setVideoId(int id){videoId = id;}

                    public String getUserIcon(){return userIcon;}
                    public void setUserIcon(String url){userIcon = url;}

                    public String getNickName(){return nickName;}
                    public void setNickName(String nickName){this.nickName = nickName;}

                    /**
                     * Returns 0 because no field holds a file descriptor; every describeContents
                     * in this file does the same.
                     */
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes id, uid, videoId, userIcon and nickName in that order. The Parcel
                     * constructor reads them back in the same order, so the two must change
                     * together, or later fields would be read from the wrong slots.
                     */
                    @Override
                    public void writeToParcel(Parcel parcel, int i) {
                        parcel.writeInt(id);
                        parcel.writeString(uid);
                        parcel.writeInt(videoId);
                        parcel.writeString(userIcon);
                        parcel.writeString(nickName);
                    }
                    /**
                     * Leaves every field at its default: ints are 0 and strings null.
                     */
                    public NewUserWorks(){}

                    /**
                     * Reads the fields in the order writeToParcel wrote them. It is protected, so
                     * code outside this package and its subclasses gets parceled instances through
                     * CREATOR.
                     */
                    protected NewUserWorks(Parcel parcel) {
                        id = parcel.readInt();
                        uid = parcel.readString();
                        videoId = parcel.readInt();
                        userIcon = parcel.readString();
                        nickName = parcel.readString();
                    }
                    /**
                     * Android requires this public static field named CREATOR to rebuild
                     * instances. VideoUserWorksBean also passes it to createTypedArrayList to read
                     * newUserWorks.
                     */
                    public static final Creator<NewUserWorks> CREATOR = new Creator<NewUserWorks>() {
                        @Override
                        public NewUserWorks createFromParcel(Parcel parcel) {
                            return new NewUserWorks(parcel);
                        }

                        @Override
                        public NewUserWorks[] newArray(int i) {
                            return new NewUserWorks[i];
                        }
                    };
                }

                /**
                 * Same five fields and parcel layout as NewUserWorks; it is read back through
                 * HotUserWorks.CREATOR into hotUserWorks.
                 */
                public static class HotUserWorks implements Parcelable{
                    private int id;
                    private String uid;
                    private int videoId;
                    private String userIcon;
                    private String nickName;
                    public int getId(){ return id;}
                    public void setId(int id){this.id = id;}

                    public String getUid(){ return uid;}
                    public void setUid(String uid){this.uid = uid;}

                    public int getVideoId(){ return videoId;}
                    public void setVideoId(int id){videoId = id;}

                    public String getUserIcon(){return userIcon;}
                    public void setUserIcon(String url){userIcon = url;}

                    public String getNickName(){return nickName;}
                    public void setNickName(String nickName){this.nickName = nickName;}

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Write order is id, uid, videoId, userIcon, nickName, matching the Parcel
                     * constructor below field for field.
                     */
                    @Override
                    public void writeToParcel(Parcel parcel, int i) {
                        parcel.writeInt(id);
                        parcel.writeString(uid);
                        parcel.writeInt(videoId);
                        parcel.writeString(userIcon);
                        parcel.writeString(nickName);
                    }
                    public HotUserWorks(){}

                    protected HotUserWorks(Parcel parcel) {
                        id = parcel.readInt();
                        uid = parcel.readString();
                        videoId = parcel.readInt();
                        userIcon = parcel.readString();
                        nickName = parcel.readString();
                    }
                    public static final Creator<HotUserWorks> CREATOR = new Creator<HotUserWorks>() {
                        @Override
                        public HotUserWorks createFromParcel(Parcel parcel) {
                            return new HotUserWorks(parcel);
                        }

                        @Override
                        public HotUserWorks[] newArray(int i) {
                            return new HotUserWorks[i];
                        }
                    };
                }

                /**
                 * The user behind a video: id, uid, icon, nickname and sex, all parceled in
                 * declaration order. VideoUserWorksBean writes it with writeParcelable, which puts
                 * the class name before these fields, so a null user can be written and read back
                 * as null.
                 */
                public static class UserBean implements Parcelable{

                    private int id;
                    private String uid;
                    private String icon;
                    private String nickName;
                    /**
                     * An int with no fixed meaning in this code; it is written last in the parcel.
                     */
                    private int sex;
                    public int getId(){return id;}
                    public void setId(int id){this.id = id;}
                    public String getUid(){return uid;}
                    public void setUid(String uid){this.uid = uid;}
                    public String getIcon(){return icon;}
                    public void setIcon(String icon){this.icon = icon;}
                    public String getNickName(){return nickName;}
                    public void setNickName(String nickName){this.nickName = nickName;}
                    public int getSex(){return sex;}
                    public void setSex(int sex){this.sex = sex;}

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int i) {
                        parcel.writeInt(id);
                        parcel.writeString(uid);
                        parcel.writeString(icon);
                        parcel.writeString(nickName);
                        parcel.writeInt(sex);
                    }
                    public UserBean(){}

                    /**
                     * Reads id, uid, icon, nickName and sex in the same sequence writeToParcel
                     * wrote them.
                     */
                    protected UserBean(Parcel parcel) {
                        id = parcel.readInt();
                        uid = parcel.readString();
                        icon = parcel.readString();
                        nickName = parcel.readString();
                        sex = parcel.readInt();
                    }
                    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
                        @Override
                        public UserBean createFromParcel(Parcel parcel) {
                            return new UserBean(parcel);
                        }

                        @Override
                        public UserBean[] newArray(int i) {
                            return new UserBean[i];
                        }
                    };
                }

                /**
                 * A label on a video. createTime is a long and goes through writeLong and
                 * readLong; the other three fields go through writeInt and writeString in
                 * declaration order.
                 */
                public static class VideoLabelsBean implements Parcelable{
                    private int id;
                    private String name;
                    private long createTime;

                    private int videoId;

                    public int getId(){return id;}
                    public void setId(int id){this.id = id;}
                    public String getName(){return name;}
                    public void setName(String name){this.name = name;}
                    public long getCreateTime(){return createTime;}
                    public void setCreateTime(long time){this.createTime = time;}
                    public int getVideoId(){return videoId;}
                    public void setVideoId(int videoId){this.videoId = videoId;}

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int i) {
                        parcel.writeInt(id);
                        parcel.writeString(name);
                        parcel.writeLong(createTime);
                        parcel.writeInt(videoId);
                    }
                    public VideoLabelsBean(){}

                    protected VideoLabelsBean(Parcel parcel) {
                        id = parcel.readInt();
                        name = parcel.readString();
                        createTime = parcel.readLong();
                        videoId = parcel.readInt();
                    }

                    /**
                     * VideoUserWorksBean passes this to createTypedArrayList when it reads
                     * videoLabels.
                     */
                    public static final Creator<VideoLabelsBean> CREATOR = new Creator<VideoLabelsBean>() {
                        @Override
                        public VideoLabelsBean createFromParcel(Parcel parcel) {
                            return new VideoLabelsBean(parcel);
                        }

                        @Override
                        public VideoLabelsBean[] newArray(int i) {
                            return new VideoLabelsBean[i];
                        }
                    };
                }

                /**
                 * A related content block held by each work: id, cover and back images, title,
                 * desc, content type id and part id. It is parceled in declaration order, and
                 * because VideoUserWorksBean writes it with writeParcelable, a null value
                 * round-trips as null.
                 */
                public static class VideoFailarmy implements Parcelable{
                    private int id;
                    private String coverImg;
                    private String title;
                    private String desc;
                    private String backImg;
                    private int contentTypeId;
                    private int partId;

                    public int getId(){return id;}
                    public void setId(int value){this.id =value;}
                    public String getCoverImg(){return coverImg;}
                    public void setCoverImg(String coverImg){this.coverImg = coverImg;}
                    public String getTitle(){return title;}
                    public void setTitle(String title){this.title = title;}
                    public String getDesc(){return desc;}
                    public void setDesc(String desc){this.desc =desc;}
                    public String getBackImg(){return  backImg;}
                    public void setBackImg(String backImg){this.backImg = backImg;}
                    public int getContentTypeId(){return contentTypeId;}
                    public void setContentTypeId(int contentTypeId){this.contentTypeId = contentTypeId;}
                    public int getPartId(){return partId;}
                    public void setPartId(int partId){this.partId =partId;}

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int i) {
                        parcel.writeInt(id);
                        parcel.writeString(coverImg);
                        parcel.writeString(title);
                        parcel.writeString(desc);
                        parcel.writeString(backImg);
                        parcel.writeInt(contentTypeId);
                        parcel.writeInt(partId);
                    }
                    public VideoFailarmy(){}

                    protected VideoFailarmy(Parcel parcel) {
                        id = parcel.readInt();
                        coverImg = parcel.readString();
                        title = parcel.readString();
                        desc = parcel.readString();
                        backImg = parcel.readString();
                        contentTypeId = parcel.readInt();
                        partId = parcel.readInt();
                    }

                    public static final Creator<VideoFailarmy> CREATOR = new Creator<VideoFailarmy>() {
                        @Override
                        public VideoFailarmy createFromParcel(Parcel parcel) {
                            return new VideoFailarmy(parcel);
                        }

                        @Override
                        public VideoFailarmy[] newArray(int i) {
                            return new VideoFailarmy[i];
                        }
                    };
                }

                /**
                 * A role within a video: ids, sex, an isGroup int, a role name and an audio url.
                 * The four ints are written first and the two strings last, matching declaration
                 * order.
                 */
                public static class VideoRoles implements Parcelable{
                    private int id;
                    private int videoId;
                    private int sex;
                    private int isGroup;
                    private String roleName;
                    private String erasureAudioUrl;
                    public int getId(){return id;}
                    public void setId(int value){id = value;}
                    public int getVideoId(){ return videoId;}
                    public void setVideoId(int value){videoId = value;}
                    public int getSex(){return sex;}
                    public void setSex(int value){sex = value;}
                    public int getIsGroup(){return isGroup;}
                    public void setIsGroup(int value){isGroup = value;}
                    public String getRoleName() { return roleName;}
                    public void setRoleName(String value){roleName = value;}
                    public String getErasureAudioUrl() { return erasureAudioUrl;}
                    public void setErasureAudioUrl(String value){erasureAudioUrl = value;}

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int i) {
                        parcel.writeInt(id);
                        parcel.writeInt(videoId);
                        parcel.writeInt(sex);
                        parcel.writeInt(isGroup);
                        parcel.writeString(roleName);
                        parcel.writeString(erasureAudioUrl);
                    }
                    public VideoRoles(){}

                    /**
                     * Reading the strings before the four ints would misread every field, so this
                     * sequence must stay identical to writeToParcel.
                     */
                    protected VideoRoles(Parcel parcel) {
                        id = parcel.readInt();
                        videoId = parcel.readInt();
                        sex = parcel.readInt();
                        isGroup = parcel.readInt();
                        roleName = parcel.readString();
                        erasureAudioUrl = parcel.readString();
                    }

                    public static final Creator<VideoRoles> CREATOR = new Creator<VideoRoles>() {
                        @Override
                        public VideoRoles createFromParcel(Parcel parcel) {
                            return new VideoRoles(parcel);
                        }

                        @Override
                        public VideoRoles[] newArray(int i) {
                            return new VideoRoles[i];
                        }
                    };

                }

                @Override
                public int describeContents() {
                    return 0;
                }
                /**
                 * Writes customLocationType first, then the server fields, the nested beans and
                 * lists, and the three remaining custom fields last; this sequence is the whole
                 * wire format. The lists go in as videoLabels, hotUserWorks, newUserWorks, which
                 * is not their declaration order, so any reordering here must be mirrored in the
                 * Parcel constructor.
                 */
                @Override
                public void writeToParcel(Parcel parcel, int i) {
                    parcel.writeInt(customLocationType);
                    parcel.writeInt(id);
                    parcel.writeString(uid);
                    parcel.writeString(title);
                    parcel.writeInt(videoId);
                    parcel.writeInt(roleId);
                    parcel.writeInt(playNum);
                    parcel.writeInt(isSuperior);
                    parcel.writeString(userVideoUrl);
                    parcel.writeString(videoCoverImageUrl);
                    parcel.writeLong(createTime);
                    parcel.writeInt(commentCount);
                    parcel.writeInt(playId);
                    // Booleans go as a single byte: true becomes 1 and false becomes 0.
                    parcel.writeByte((byte) (isLike ? 1: 0));
                    // writeParcelable writes the class name and then the bean, or a null marker
                    // when user is null. The flags in i are handed on to the nested writer.
                    parcel.writeParcelable(user, i);
                    parcel.writeInt(likeNum);
                    parcel.writeString(videoTitle);
                    // writeTypedList writes the size and then each element, without class names. A
                    // null list is written as size -1, and createTypedArrayList turns that back
                    // into null, while an empty list comes back empty.
                    parcel.writeTypedList(videoLabels);
                    parcel.writeTypedList(hotUserWorks);
                    parcel.writeTypedList(newUserWorks);
                    // Same null handling as user: a missing block is written as a null marker and
                    // read back as null.
                    parcel.writeParcelable(videoFailarmy, i);
                    parcel.writeTypedList(videoRoles);
                    // The custom index and watch fields are part of the parcel, so a copy restored
                    // from it keeps these values rather than falling back to defaults.
                    parcel.writeInt(customParentDataIndex);
                    parcel.writeInt(customCurrentIndex);
                    parcel.writeByte((byte) (customIsWatchUserWork ? 1 : 0));
                }
                /**
                 * All fields start at their defaults: ints 0, booleans false, and strings, lists
                 * and beans null. customLocationType is therefore CUSTOMLOCATIONTYPELEFT until
                 * set.
                 */
                public VideoUserWorksBean(){}

                /**
                 * Mirrors writeToParcel field for field. A Parcel stores no field names, so
                 * reading one slot out of order, for example the long createTime as an int, would
                 * misread every value after it.
                 */
                protected VideoUserWorksBean(Parcel parcel) {
                    customLocationType = parcel.readInt();
                    id = parcel.readInt();
                    uid = parcel.readString();
                    title = parcel.readString();
                    videoId = parcel.readInt();
                    roleId = parcel.readInt();
                    playNum = parcel.readInt();
                    isSuperior = parcel.readInt();
                    userVideoUrl = parcel.readString();
                    videoCoverImageUrl = parcel.readString();
                    createTime = parcel.readLong();
                    commentCount = parcel.readInt();
                    playId = parcel.readInt();
                    isLike = parcel.readByte() != 0;
                    // readParcelable uses the UserBean class loader to resolve the class name that
                    // writeParcelable stored, and returns null when null was written.
                    user = parcel.readParcelable(UserBean.class.getClassLoader());
                    likeNum = parcel.readInt();
                    videoTitle = parcel.readString();
                    // Each list is rebuilt with its element type's CREATOR in the order it was
                    // written: labels, then hot works, then new works.
                    videoLabels = parcel.createTypedArrayList(VideoLabelsBean.CREATOR);
                    hotUserWorks = parcel.createTypedArrayList(HotUserWorks.CREATOR);
                    newUserWorks = parcel.createTypedArrayList(NewUserWorks.CREATOR);
                    videoFailarmy = parcel.readParcelable(VideoFailarmy.class.getClassLoader());
                    videoRoles = parcel.createTypedArrayList(VideoRoles.CREATOR);
                    customParentDataIndex = parcel.readInt();
                    customCurrentIndex = parcel.readInt();
                    customIsWatchUserWork = parcel.readByte() != 0;
                }

                /**
                 * Android uses this to rebuild a VideoUserWorksBean, for example when it is read
                 * from an Intent extra or a Bundle; it delegates to the protected Parcel
                 * constructor.
                 */
                public static final Creator<VideoUserWorksBean> CREATOR = new Creator<VideoUserWorksBean>() {
                    @Override
                    public VideoUserWorksBean createFromParcel(Parcel parcel) {
                        return new VideoUserWorksBean(parcel);
                    }

                    @Override
                    public VideoUserWorksBean[] newArray(int i) {
                        return new VideoUserWorksBean[i];
                    }
                };
            }
        }

        /**
         * One small ad: an image url and the url to go to. Unlike the video beans it is not
         * Parcelable and is not a list row by itself; ADBean wraps a list of them into one row.
         */
        public static class HomeSmallBean {
            private String imageUrl;
            private String gotoUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getGotoUrl() {
                return gotoUrl;
            }

            public void setGotoUrl(String gotoUrl) {
                this.gotoUrl = gotoUrl;
            }
        }

        /**
         * A single TYPE_SMALL_AD row holding all the small ads. The constructor stores the list
         * reference it is given, so later changes to that list show up through getHomeSmall, and a
         * null list is stored as null.
         */
        public static class ADBean implements MultiItemEntity{
            private List<DataBean.HomeSmallBean> homeSmall;
            public ADBean(List<DataBean.HomeSmallBean> homeSmall){
                this.homeSmall = homeSmall;
            }
            public List<DataBean.HomeSmallBean> getHomeSmall(){return homeSmall;}
            @Override
            public int getItemType() {
                return PopularMultiItem.TYPE_SMALL_AD;
            }
        }

    }


}
