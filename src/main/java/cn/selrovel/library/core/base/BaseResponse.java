/*
 * Carries a server status code as a Parcelable, and isSuccess tests it against the success value;
 * the responses in this document extend it with their own fields and toString.
 */
package cn.selrovel.library.core.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class BaseResponse implements Parcelable
{
	/**
	 * Rebuilds an instance by reading the one string that writeToParcel writes, so the two must
	 * stay in step.
	 */
	public static final Parcelable.Creator<BaseResponse> CREATOR = new Parcelable.Creator<BaseResponse>()
	{
		@Override
		public final BaseResponse createFromParcel(final Parcel parcel)
		{
			BaseResponse baseResponse = new BaseResponse();
			baseResponse.code = parcel.readString();
			return baseResponse;
		}

		@Override
		public final BaseResponse[] newArray(final int i)
		{
			return new BaseResponse[i];
		}
	};

	/**
	 * Starts as the failure value, so an object whose code is never filled in reads as
	 * unsuccessful.
	 */
	public String code = "S_FAIL"; // S_OK

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@NonNull
	@Override
	public String toString()
	{
		return "BaseResponse{" + "code='" + code + '\'' + '}';
	}

	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int i)
	{
		parcel.writeString(code);
	}

	/**
	 * TextUtils.equals returns false for a null code, so null counts as failure.
	 */
	public final boolean isSuccess()
	{
		return TextUtils.equals(code, "S_OK");
	}
}
