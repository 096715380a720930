/*
 * Shows the classroom teaching screen for the signed-in user and loads today's classes for that
 * user's class. onCreate reads the user and role from preferences and builds the service.
 * onActivityCreated builds the adapters, wires taps to discussion screens and bottom sheets,
 * adjusts views for a teacher and starts the request. The request's results are appended to
 * onlineClassList, which OnlineClassesAdapter holds by reference, so appending and notifying is
 * how they reach the adapter. onCreate must run first, because role, userData and iService are
 * lateinit and are read later.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.adapter.ExamAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.MemberAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.OnlineClassesAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.Dashboard.fragment.BottomSheetStudentMoreOption
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FrTeachBinding
import com.solvirix.scientificstudy.discussion.DiscussionActivity
import com.solvirix.scientificstudy.discussion.QuestionDiscussionActivity
import com.solvirix.scientificstudy.model.TodayClassBean
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.webservice.IService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TeachFragment : Fragment() {
    lateinit var binding: FrTeachBinding
    private lateinit var teachAdapter: TeachAdapter
    private lateinit var onlineClassAdapter: OnlineClassesAdapter
    /**
     * Created empty in onCreate and given to OnlineClassesAdapter by reference; getTodayClasses
     * only appends to it and never clears it.
     */
    private lateinit var onlineClassList: ArrayList<TodayClassesModel>
    private var param1: String? = null
    private var param2: String? = null
    private var examAdapter: ExamAdapter? = null
    lateinit var userPreference: UserPreference
    lateinit var userData: UserModel
    lateinit var iService: IService
    private lateinit var role: String
    private lateinit var memberAdapter: MemberAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }

        // Built here so getTodayClasses can use it once the view exists.
        iService = DataRepo(IService::class.java, context).service
        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData
        // visibilitySettings compares this with the exact, case-sensitive string "Teacher".
        role = userData.roleTitle

        onlineClassList = ArrayList()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fr_teach, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The range 0..50 is inclusive, so the list holds 51 default StudentModel entries, and
        // both MemberAdapter and TeachAdapter receive this same list instance.
        val students = ArrayList<StudentModel>()
        for (i in 0..50) {
            students.add(StudentModel())
        }
        onlineClassAdapter = OnlineClassesAdapter(requireContext(), role, userData, onlineClassList)
        memberAdapter = MemberAdapter(context, students)
        teachAdapter = TeachAdapter(requireContext(), students)

        memberAdapter.setOnItemClickListener(object : MemberAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // v!! throws if the adapter reports a null view; only taps on imgMoreOption open
                // the sheet, and other taps in a row do nothing.
                if (v!!.id == R.id.imgMoreOption) {
                    BottomSheetStudentMoreOption.newInstance().show(requireFragmentManager(), "")
                }
            }
        })

        teachAdapter.setOnItemClickListener(object : TeachAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                // Position 3, the fourth row, opens QuestionDiscussionActivity; every other
                // position, for example 0 or 4, opens DiscussionActivity.
                if(position==3){
                    val intent = Intent(activity, QuestionDiscussionActivity::class.java);
                    startActivity(intent)
                }else{
                    val intent = Intent(activity, DiscussionActivity::class.java);
                    startActivity(intent)
                }
            }
        })
        binding.rvClassRoom.adapter = teachAdapter
        binding.rvClassRoom.layoutManager = LinearLayoutManager(context)
        // Listeners and visibility are set before the request starts, so the filter works while
        // classes are still loading.
        attachClickListener()
        visibilitySettings()
        getTodayClasses()
    }

    private fun visibilitySettings() {
        // Any other role, including "teacher" in lower case, keeps the layout's default
        // visibility.
        if (role == "Teacher") {
            binding.txtGrade.visibility = View.GONE
            binding.imgFilter.visibility = View.VISIBLE
        }
    }


    /**
     * The fab lives on the host, so the cast to MainActivity throws ClassCastException if this
     * fragment is hosted by any other activity.
     */
    private fun attachClickListener() {
        binding.imgFilter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                BSTechFilter.newInstance().show(parentFragmentManager, "")
            }
        })

        (context as MainActivity).fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                BSMaterialOptionForTeach.newInstance().show(parentFragmentManager, "")
            }
        })
    }


    private fun getTodayClasses() {
        // Shown here and hidden again in every branch of onResponse and in onFailure.
        binding.progressBar.visibility = View.VISIBLE
        // classId!! throws before any request is made if the stored user has no class id; a null
        // Call from the service skips enqueueing.
        val call: Call<TodayClassBean>? = iService.getTodayClasses(
                1,
                userData.classId!!,
                0,
                userData.schoolId,
                1
        )

        call?.enqueue(object : Callback<TodayClassBean> {
            override fun onResponse(call: Call<TodayClassBean>, response: Response<TodayClassBean>) {
                // The screen may be gone by the time the answer arrives.
                if (!isAdded) return
                // A missing body becomes an empty bean, which reaches the toast branch unless its
                // rcode is 100 or 502.
                val bean: TodayClassBean = response.body() ?: TodayClassBean()
                // Data is appended only for rcode 100 with non-null data; rcode 100 with null data
                // is not 502, so it shows the toast.
                if (bean.rcode != null && bean.rcode == 100 && bean.data != null) {
                    onlineClassList.addAll(bean.data!!)
                    onlineClassAdapter.notifyDataSetChanged()
                } else
                    if (bean.rcode != null && bean.rcode == 502) {
                        // includeBinding!! requires the layout's included view to be bound, or
                        // this throws.
                        binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                        binding.includeBinding!!.noRecordMsg.text =
                                getString(R.string.msg_no_record_found)
                    } else {
                        Utility.showToast(context, getString(R.string.msg_class_list_not_loaded))
                    }
                binding.progressBar.visibility = View.GONE
            }

            override fun onFailure(call: Call<TodayClassBean>, t: Throwable) {
                // The same guard as in onResponse, since getString and binding both need the
                // fragment to be attached.
                if (!isAdded) return
                Log.d("classList", getString(R.string.msg_server_call_error))
                binding.progressBar.visibility = View.GONE
                Utility.showToast(context, getString(R.string.msg_class_list_not_be_loaded))
            }
        })
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Packs both strings into the arguments Bundle, so onCreate can read them back under the
         * same keys after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                TeachFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }
}
